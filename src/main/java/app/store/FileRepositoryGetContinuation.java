package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended FileRepository.get; on resume it re-enters get with a null key.
 */
public final class FileRepositoryGetContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object value;
    public int flags;
	public final FileRepository owner;

	public FileRepositoryGetContinuation(FileRepository owner, ContinuationImpl completion) {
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
