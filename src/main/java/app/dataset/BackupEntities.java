/*
 * Holds a backup's entities as an immutable Wire message in which every path is a plain string.
 * The constructor copies each list and map into an immutable collection, and BackupEntitiesAdapter
 * does all of the reading and writing. equals and hashCode both work through fields(), and the
 * only way to build the message is its constructor.
 */
package app.dataset;

import java.util.List;
import java.util.Map;
import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * The entities of a running backup, tags 1 to 8: the added, removed, changed and unchanged paths,
 * then path maps to existing (SourceEntity), pending (PendingSourceEntity) and processed
 * (ProcessedSourceEntity) entities and to symlink targets.
 */
public final class BackupEntities extends Message {
    public static final BackupEntitiesAdapter ADAPTER = new BackupEntitiesAdapter();
    public final List<String> added;
    public final List<String> removed;
    public final List<String> changed;
    public final List<String> unchanged;
    public final Map<String, SourceEntity> existing;
    public final Map<String, PendingSourceEntity> pending;
    public final Map<String, ProcessedSourceEntity> processed;
    public final Map<String, String> symlinks;

    public BackupEntities(List added, List removed, List changed, List unchanged, Map existing, Map pending, Map processed, Map symlinks, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Because these are copies, later changes to the caller's collections do not reach the
        // message.
        this.added = Internal.immutableCopyOf("added", added);
        this.removed = Internal.immutableCopyOf("removed", removed);
        this.changed = Internal.immutableCopyOf("changed", changed);
        this.unchanged = Internal.immutableCopyOf("unchanged", unchanged);
        this.existing = Internal.immutableCopyOf("existing", existing);
        this.pending = Internal.immutableCopyOf("pending", pending);
        this.processed = Internal.immutableCopyOf("processed", processed);
        this.symlinks = Internal.immutableCopyOf("symlinks", symlinks);
    }

    private List<Object> fields() {
        // Unknown fields count toward equality, so two messages with the same entities but
        // different unknown bytes are not equal.
        return List.of(unknownFields(), added, removed, changed, unchanged, existing, pending, processed, symlinks);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof BackupEntities && fields().equals(((BackupEntities) obj).fields());
    }

    @Override
    public int hashCode() {
        // The hash is computed once and kept in Message's hashCode field. A hash that comes out as
        // 0 is computed again on each call.
        if (hashCode == 0) {
            hashCode = fields().hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "BackupEntities{added=" + added + ", removed=" + removed + ", changed=" + changed + ", unchanged=" + unchanged
                + ", existing=" + existing + ", pending=" + pending + ", processed=" + processed + ", symlinks=" + symlinks + "}";
    }

    @Override
    public Message.Builder newBuilder() {
        // No builder is ever handed out, because newBuilder always throws.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
