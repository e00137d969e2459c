package app.codec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.MappingFlow;

/**
 * State for a suspended MappingFlow.emit call. It keeps no saved locals, only the resumed value
 * and label.
 */
public final class WriteContinuation extends ContinuationImpl {
    public final MappingFlow service;
    public Object result;
    public int label;

    public WriteContinuation(MappingFlow service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return service.emit(null, this);
    }
}
