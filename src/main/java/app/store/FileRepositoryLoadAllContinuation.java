/*
 * Frame for a suspended FileRepository.loadAll that holds its locals across suspensions. On
 * resume, invokeSuspend stores the resumed input, sets the sign bit of flags to mark the frame as
 * resuming, and re-enters loadAll with this frame.
 */
package app.store;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class FileRepositoryLoadAllContinuation extends ContinuationImpl {
    public Object input;
    public int flags;
    public Collection collection;
    public Iterator iterator;
    public int total;
    public Object element;
    public int count;
    public int index;
	public final FileRepository owner;

	public FileRepositoryLoadAllContinuation(FileRepository owner, ContinuationImpl completion) {
        super(completion);
		this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.flags |= Integer.MIN_VALUE;
        return owner.loadAll(this);
    }
}
