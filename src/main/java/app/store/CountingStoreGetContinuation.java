package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended CountingStore.get; on resume it re-enters get with a null key.
 */
public final class CountingStoreGetContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final CountingStore owner;

    public CountingStoreGetContinuation(CountingStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.get(null, this);
    }
}
