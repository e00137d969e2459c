/*
 * Builds one instance of each state message and hands it, with the message's ADAPTER, to roundTrip
 * imported from ProtoMessagesTest. The instances carry nested maps, lists and scalars. Where a
 * constructor takes several alternative arguments, each instance sets exactly one and passes null
 * for the rest; separate instances or a loop cover every alternative. Shared constants provide a
 * file Metadata, a directory Metadata and one Uuid, so the same nested value appears at several
 * depths and inside several messages.
 */
package app.dataset;

import static app.dataset.ProtoMessagesTest.roundTrip;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import okio.ByteString;

/** The dataset, backup-state, recovery-state and definition messages round-trip through their ADAPTERs. */
public class StateMessagesTest {
    /**
     * Passed wherever a constructor takes a trailing ByteString, so no extra bytes ride along with
     * any message.
     */
    private static final ByteString NONE = ByteString.EMPTY;
    /**
     * One fixed Uuid reused as a map value, a PresentExisting field and the first
     * DatasetDefinition and DatasetEntry argument; it has one positive and one negative half.
     */
    private static final Uuid CRATE = new Uuid(42L, -7L);
    /**
     * File variant of Metadata: the FileMetadata argument is set and the directory argument is
     * null. Its own map already nests CRATE.
     */
    private static final Metadata FILE = new Metadata(new FileMetadata("/a/b", 12L, "", true, 1L, 2L, "root", "staff",
            "rw-r--r--", ByteString.of(new byte[]{1, 2}), Map.of("/a/b_0", CRATE), "gzip", NONE), null, NONE);
    /**
     * Directory variant, the mirror of FILE: file argument null, DirectoryMetadata set.
     */
    private static final Metadata DIRECTORY = new Metadata(null,
            new DirectoryMetadata("/a", "/link", true, 3L, 4L, "root", "staff", "rwxr-xr-x", NONE), NONE);

    @Test
    public void datasetMetadataRoundTrips() throws Exception {
        // Each EntityState sets a different one of its first three arguments, so all three states
        // are encoded inside one map.
        FilesystemMetadata filesystem = new FilesystemMetadata(Map.of(
                "/a/new", new EntityState(new PresentNew(NONE), null, null, NONE),
                "/a/existing", new EntityState(null, new PresentExisting(CRATE, NONE), null, NONE),
                "/a/updated", new EntityState(null, null, new PresentUpdated(NONE), NONE)), NONE);
        // DIRECTORY is the value in both maps, so an identical nested message is encoded twice in
        // one DatasetMetadata.
        roundTrip(DatasetMetadata.ADAPTER, new DatasetMetadata(Map.of("/a/b", FILE, "/a", DIRECTORY),
                Map.of("/a", DIRECTORY), filesystem, NONE));
    }

    @Test
    public void backupStateRoundTrips() throws Exception {
        // Four path lists, then maps of source, pending and processed entities, and a path-to-path
        // map. The two ProcessedSourceEntity values set FILE or DIRECTORY in turn, leaving the
        // other null.
        BackupEntities entities = new BackupEntities(List.of("/a/new"), List.of("/a/gone"), List.of("/a/b"), List.of("/a"),
                Map.of("/a/b", new SourceEntity("/a/b", FILE, FILE, NONE)),
                Map.of("/a/c", new PendingSourceEntity(4, 1, NONE)),
                Map.of("/a/b", new ProcessedSourceEntity(2, 2, FILE, null, NONE), "/a", new ProcessedSourceEntity(0, 0, null, DIRECTORY, NONE)),
                Map.of("/a/l", "/a/b"), NONE);
        roundTrip(BackupState.ADAPTER, new BackupState("definition", 100L, entities, 5L, 6L, List.of("failed"), 7L, NONE));
    }

    @Test
    public void recoveryStateRoundTrips() throws Exception {
        // The default destination: first alternative set, second null. Only the first of the two
        // metadata arguments is given.
        TargetEntity toDefault = new TargetEntity("/a", new TargetEntityDestination(new TargetEntityDestinationDefault(NONE), null, NONE),
                DIRECTORY, null, NONE);
        // The directory destination: first alternative null. Both metadata arguments are set to
        // FILE.
        TargetEntity toDirectory = new TargetEntity("/a/b", new TargetEntityDestination(null,
                new TargetEntityDestinationDirectory("/restore", true, NONE), NONE), FILE, FILE, NONE);
        // Covers the same paths across several maps, plus a path-to-message map whose value is a
        // plain string.
        RecoveryEntities entities = new RecoveryEntities(List.of("/a", "/a/b"), Map.of("/a", toDefault, "/a/b", toDirectory),
                Map.of("/a/b", new PendingTargetEntity(3, 1, NONE)), Map.of("/a", new ProcessedTargetEntity(1, 1, NONE)),
                List.of("/a"), Map.of("/a/c", "unreadable"), NONE);
        roundTrip(RecoveryState.ADAPTER, new RecoveryState(100L, entities, List.of("failed"), 200L, NONE));
    }

    @Test
    public void definitionsAndEntriesRoundTrip() throws Exception {
        // Three policies, each setting a different one of the three alternatives. Every policy is
        // round-tripped in its own DatasetDefinition.
        for (Policy policy : List.of(new Policy(new AtMost(3, NONE), null, null, NONE),
                new Policy(null, new LatestOnly(NONE), null, NONE), new Policy(null, null, new AllTargets(NONE), NONE))) {
            // Both retentions share the loop's policy, but one uses 60L and the other 0L, so a
            // zero and a non-zero long are both encoded.
            roundTrip(DatasetDefinition.ADAPTER, new DatasetDefinition(CRATE, "info", new Uuid(1L, 2L), 2,
                    new Retention(policy, 60L, NONE), new Retention(policy, 0L, NONE), 10L, 11L, NONE));
        }
        // The Uuid list mixes CRATE with a new Uuid, so a repeated message field holds two
        // entries.
        DatasetEntry entry = new DatasetEntry(CRATE, new Uuid(1L, 2L), new Uuid(3L, 4L), List.of(CRATE, new Uuid(5L, 6L)),
                new Uuid(7L, 8L), 12L, NONE);
        roundTrip(DatasetEntry.ADAPTER, entry);
        // The map key and the following string are both "entry", matching the entry's name in the
        // map.
        roundTrip(DatasetEntriesForDefinition.ADAPTER, new DatasetEntriesForDefinition(Map.of("entry", entry), "entry", NONE));
    }
}
