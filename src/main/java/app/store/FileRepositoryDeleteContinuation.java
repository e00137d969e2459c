package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended FileRepository.delete; on resume it re-enters delete with a null key.
 */
public final class FileRepositoryDeleteContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public Object first;
	public final FileRepository owner;

	public FileRepositoryDeleteContinuation(FileRepository owner, ContinuationImpl completion) {
        super(completion);
		this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.delete(null, this);
    }
}
