/*
 * Frame for suspending FileMetadataSource.readPath calls, with fields for an attributes reader, a
 * source, a Path and the existing EntityMetadata. On resume it records the result, ORs the sign
 * bit into state, and re-enters readPath with null arguments and itself.
 */
package fs.entity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.metrics.RendererVisitor;

import java.nio.file.Path;

import app.metadata.EntityMetadata;

public final class PathContinuation extends ContinuationImpl {
    public RendererVisitor attributesReader;
    public Object input;
    public FileMetadataSource source;
    public Path path;
    public EntityMetadata existingMetadata;
    public int state;
    public final FileMetadataSource owner;

    public PathContinuation(FileMetadataSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // marks this call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.readPath(null, null, null, null, this);
    }
}
