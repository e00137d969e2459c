/*
 * Keeps a suspended ExpiringCache.getOrLoad's values between suspensions; invokeSuspend stores the
 * resumed result in value and calls getOrLoad again with null arguments and this frame as the
 * continuation.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Frame for a suspended ExpiringCache.getOrLoad; first and transform persist across suspensions.
 */
public final class ExpiringCacheGetOrLoadContinuation extends ContinuationImpl {
    public Object first;
    public Function2 transform;
    public Object value;
    public int flags;
	public final ExpiringCache owner;

	public ExpiringCacheGetOrLoadContinuation(ExpiringCache owner, ContinuationImpl completion) {
        super(completion);
		this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit of flags marks the re-entry as a resumption.
        this.flags |= Integer.MIN_VALUE;
        return owner.getOrLoad(null, null, this);
    }
}
