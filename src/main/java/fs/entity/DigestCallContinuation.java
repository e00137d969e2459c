/*
 * Frame for suspending FileMetadataSource.digest calls, with a field for a MessageDigest. Each
 * resume stores the result, ORs the sign bit into state, and calls digest again with null
 * arguments and this frame.
 */
package fs.entity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.security.MessageDigest;

public final class DigestCallContinuation extends ContinuationImpl {
    public MessageDigest digest;
    public Object input;
    public int state;
    public final FileMetadataSource owner;

    public DigestCallContinuation(FileMetadataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.digest(null, null, this);
    }
}
