package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for a suspended FileRepository.put; on resume it re-enters put with a null key and
 * value.
 */
public final class FileRepositoryPutContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public Object first;
    public Object second;
    public final FileRepository owner;

    public FileRepositoryPutContinuation(FileRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.put(null, null, this);
    }
}
