/*
 * Frame for suspending FileMetadataSource.readEntity calls, with fields for a checksum function, a
 * digest supplier and an EntityMetadata. On resume it saves the incoming value, flags state with
 * its sign bit, and re-enters readEntity with null arguments and itself.
 */
package fs.entity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EntityContinuation extends ContinuationImpl {
    public Function1 checksumCalculator;
    public Function0 digestProvider;
    public Object input;
    public EntityMetadata metadata;
    public int state;
    public final FileMetadataSource owner;

    public EntityContinuation(FileMetadataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.readEntity(null, null, null, null, this);
    }
}
