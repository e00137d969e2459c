package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.FlowAdapter;

/**
 * State for a suspended FlowAdapter.collect call. invokeSuspend stores the resumed value and calls
 * collect again with this.
 */
public final class ResolveContinuation extends ContinuationImpl {
    public final FlowAdapter service;
    public Object result;
    public int label;

    public ResolveContinuation(FlowAdapter service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return service.collect(null, this);
    }
}
