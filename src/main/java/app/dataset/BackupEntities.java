package app.dataset;

import java.util.List;
import java.util.Map;
import okio.ByteString;

/**
 * The entities of a running backup, tags 1 to 8: the added, removed, changed and unchanged paths,
 * then path maps to existing (SourceEntity), pending (PendingSourceEntity) and processed
 * (ProcessedSourceEntity) entities and to symlink targets.
 */
public final class BackupEntities extends j5.h {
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
        this.added = k5.c_2.z("added", added);
        this.removed = k5.c_2.z("removed", removed);
        this.changed = k5.c_2.z("changed", changed);
        this.unchanged = k5.c_2.z("unchanged", unchanged);
        this.existing = k5.c_2.z("existing", existing);
        this.pending = k5.c_2.z("pending", pending);
        this.processed = k5.c_2.z("processed", processed);
        this.symlinks = k5.c_2.z("symlinks", symlinks);
    }

    private List<Object> fields() {
        return List.of(b(), added, removed, changed, unchanged, existing, pending, processed, symlinks);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || obj instanceof BackupEntities && fields().equals(((BackupEntities) obj).fields());
    }

    @Override
    public int hashCode() {
        if (g == 0) {
            g = fields().hashCode();
        }
        return g;
    }

    @Override
    public String toString() {
        return "BackupEntities{added=" + added + ", removed=" + removed + ", changed=" + changed + ", unchanged=" + unchanged
                + ", existing=" + existing + ", pending=" + pending + ", processed=" + processed + ", symlinks=" + symlinks + "}";
    }
}
