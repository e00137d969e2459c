package app.backup

import app.metadata.SourceFileMetadata
import app.store.Either
import java.nio.file.Path
import java.time.Instant
import java.util.UUID

/** The progress of a backup operation, as stored in its backup state and restored to resume it. */
data class BackupProgress(
    val id: UUID,
    val definition: UUID,
    val started: Instant,
    val entities: EntityChanges,
    val metadataCollected: Instant?,
    val metadataPushed: Instant?,
    val failures: List<String>,
    val completed: Instant?,
)

/** The entities of a backup: what changed, what is still pending, and what was processed. */
data class EntityChanges(
    val added: Set<Path>,
    val removed: Set<Path>,
    val changed: Set<Path>,
    val unchanged: Set<Path>,
    val existing: Map<Path, SourceFileMetadata>,
    val pending: Map<Path, PendingEntity>,
    val processed: Map<Path, ProcessedEntity>,
    val symlinks: Map<Path, String>,
)

data class PendingEntity(val expectedParts: Int, val processedParts: Int)

/** A processed entity: its parts, and its metadata stored on the Left or the Right side. */
data class ProcessedEntity(val expectedParts: Int, val processedParts: Int, val metadata: Either)
