/*
 * Holds the state of FileRepository.clear between suspensions: invokeSuspend stores the value it
 * was resumed with, sets the sign bit of flags and passes this frame back to clear.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

/**
 * Frame for a suspended FileRepository.clear; iterator and index persist across suspensions.
 */
public final class FileRepositoryClearContinuation extends ContinuationImpl {
    public Object value;
    public int flags;
    public Iterator iterator;
    public int index;
    public final FileRepository owner;

    public FileRepositoryClearContinuation(FileRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The OR sets only the sign bit, so the other flag bits stay as they were.
        this.flags |= Integer.MIN_VALUE;
        return owner.clear(this);
    }
}
