/*
 * Keeps the progress of FileRepository.getOrLoad while it is suspended; invokeSuspend records the
 * value it was resumed with, flags the resume and calls getOrLoad again with null arguments and
 * this frame.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Frame for a suspended FileRepository.getOrLoad; input, transform and state persist across
 * suspensions.
 */
public final class FileRepositoryGetOrLoadContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public Object input;
    public Function2 transform;
    public Object state;
    public final FileRepository owner;

    public FileRepositoryGetOrLoadContinuation(FileRepository owner, ContinuationImpl completion) {
        super(completion);
        // owner is final and set once here, so every resume reaches the same repository.
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.getOrLoad(null, null, this);
    }
}
