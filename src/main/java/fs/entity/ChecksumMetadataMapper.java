/*
 * Maps a BigInteger checksum to the crates of an existing FileMetadata. Mode 0 reuses the crates
 * only when the stored checksum equals the given one and otherwise returns an empty map. Any other
 * mode returns the crates whatever the checksum is. Both modes reject DirectoryMetadata with an
 * IllegalArgumentException that names its path.
 */
package fs.entity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;

import kotlin.NoWhenBranchMatchedException;

import app.metadata.DirectoryMetadata;
import app.metadata.FileMetadata;
import app.metadata.EntityMetadata;

import kotlin.collections.MapsKt;

public final class ChecksumMetadataMapper implements Function1 {
    public final int mode;
    public final EntityMetadata existingMetadata;

    public ChecksumMetadataMapper(EntityMetadata existingMetadata, int mode) {
        this.mode = mode;
        this.existingMetadata = existingMetadata;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        BigInteger checksum = (BigInteger) value;
        EntityMetadata metadata;
        if (mode != 0) {
            // The checksum must be non-null but is otherwise ignored in this mode; a null
            // existingMetadata also throws here.
            Intrinsics.checkNotNullParameter(checksum, "it");
            metadata = this.existingMetadata;
            Intrinsics.checkNotNullParameter(metadata, "existingMetadata");
            if (metadata instanceof FileMetadata) {
                return ((FileMetadata) metadata).crates;
            } else if (metadata instanceof DirectoryMetadata) {
                throw new IllegalArgumentException("Expected metadata for file but directory metadata for [" + ((DirectoryMetadata) metadata).path + "] provided");
            } else {
                // This is reached only by an EntityMetadata that is neither file nor directory
                // metadata.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Object fallback = MapsKt.emptyMap();
            Intrinsics.checkNotNullParameter(checksum, "currentChecksum");
            metadata = this.existingMetadata;
            // For example, a stored checksum of 42 with input 42 returns the crates, while input
            // 43 returns the empty map. A null existingMetadata fails both instanceof tests and
            // also yields the empty map.
            if (metadata instanceof FileMetadata && Intrinsics.areEqual(((FileMetadata) metadata).checksum, checksum)) {
                return ((FileMetadata) metadata).crates;
            } else if (metadata instanceof DirectoryMetadata) {
                throw new IllegalArgumentException("Expected metadata for file but directory metadata for [" + ((DirectoryMetadata) metadata).path + "] provided");
            } else {
                return fallback;
            }
        }
    }
}
