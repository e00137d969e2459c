package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended CountingStore.remove; on resume it re-enters remove with a null key.
 */
public final class HashContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public final CountingStore owner;

    public HashContinuation(CountingStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.remove(null, this);
    }
}
