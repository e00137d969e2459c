package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow.MappingFlow;

/**
 * State for a suspended MappingFlow.emit call. response and index survive the suspension, and
 * invokeSuspend re-enters emit with this.
 */
public final class SaveContinuation extends ContinuationImpl {
    public final MappingFlow service;
    public FlowCollector response;
    public Object result;
    public int index;
    public int label;

    public SaveContinuation(MappingFlow service, kotlin.coroutines.Continuation completion) {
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
