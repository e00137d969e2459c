/*
 * Keeps a suspended CountingStore.getOrLoad's values between suspensions; invokeSuspend stores the
 * resumed result and calls getOrLoad again with null arguments, passing this frame as the
 * continuation.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Frame for a suspended CountingStore.getOrLoad; key holds the resume result, not a lookup key.
 */
public final class CountingStoreGetOrLoadContinuation extends ContinuationImpl {
    public Object key;
    public int flags;
    public Object first;
    public Function2 transform;
    public Object value;
	public final CountingStore owner;

	public CountingStoreGetOrLoadContinuation(CountingStore owner, ContinuationImpl completion) {
        super(completion);
		this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object key) {
        this.key = key;
        // Setting the sign bit of flags marks the re-entry as a resumption.
        this.flags |= Integer.MIN_VALUE;
        return owner.getOrLoad(null, null, this);
    }
}
