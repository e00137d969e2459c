/*
 * Frame for suspending FileMetadataSource.readMetadata calls, with fields for an Entity result,
 * the existing EntityMetadata and a source. Each resume stores the result, sets the sign bit of
 * state, and calls readMetadata again with null arguments and this frame.
 */
package fs.entity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import model.Entity;
import app.metadata.EntityMetadata;

public final class MetadataContinuation extends ContinuationImpl {
    public Entity result;
    public Object input;
    public EntityMetadata existingMetadata;
    public FileMetadataSource source;
    public int state;
    public final FileMetadataSource owner;

    public MetadataContinuation(FileMetadataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.readMetadata(null, null, null, null, this);
    }
}
