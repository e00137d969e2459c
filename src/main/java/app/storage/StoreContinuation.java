/*
 * Frame for suspending Collector.collect calls. On each resume it saves the result, ORs the sign
 * bit into state, and re-enters collect on the stored collector with null and this frame.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.Collector;

public final class StoreContinuation extends ContinuationImpl {
    public Object input;
    public final Collector store;
    public int state;

    public StoreContinuation(Collector store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.store.collect(null, this);
    }
}
