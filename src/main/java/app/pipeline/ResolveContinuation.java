package app.pipeline;

import app.flow.SourceFlow;

/**
 * State for a suspended SourceFlow.collect call. r stores the resumed value and calls collect
 * again with this.
 */
public final class ResolveContinuation extends a6.c_2 {
    public final SourceFlow service;
    public Object result;
    public int label;

    public ResolveContinuation(SourceFlow service, y5.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return service.collect(null, this);
    }
}
