package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

/**
 * Frame for a suspended StoreBackend.getOrLoad call; the retry and timing fields persist across
 * suspensions.
 */
public final class StoreBackendGetOrLoadContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex guard;
    public RetryConfig retryConfig;
    public kotlin.ranges.IntRange random;
    public Long backoff;
    public Object input;
    public int flags;
    public Iterator iterator;
    public Long nextBackoff;
    public long elapsedMillis;
    public long startMillis;
    public int attempt;
    public int retries;
	public final StoreBackend owner;

	public StoreBackendGetOrLoadContinuation(StoreBackend owner, Continuation completion) {
        super(completion);
		this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // The sign bit of flags marks this frame as resuming before it is passed back to getOrLoad().
        this.flags |= Integer.MIN_VALUE;
        return owner.getOrLoad(null, null, this);
    }
}
