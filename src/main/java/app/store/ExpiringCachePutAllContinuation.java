/*
 * Carries a suspended ExpiringCache.putAll across suspensions; invokeSuspend keeps the resumed
 * result in value and re-enters putAll with a null first argument and this frame as the
 * continuation.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

/**
 * Frame for a suspended ExpiringCache.putAll; iterator and index keep the position across
 * suspensions.
 */
public final class ExpiringCachePutAllContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public Iterator iterator;
    public int index;
	public final ExpiringCache owner;

	public ExpiringCachePutAllContinuation(ExpiringCache owner, ContinuationImpl completion) {
        super(completion);
		this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit of flags marks the re-entry as a resumption.
        this.flags |= Integer.MIN_VALUE;
        return owner.putAll(null, this);
    }
}
