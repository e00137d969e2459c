package app.tracking

import app.model.RecoveryTarget
import java.nio.file.Path
import java.time.Instant
import java.util.UUID

/** Parts of an entity expected and processed so far. */
data class PendingProgress(@JvmField val expected: Int, @JvmField val processed: Int)

data class ProcessedProgress(@JvmField val expected: Int, @JvmField val processed: Int)

/** The entities a recovery has examined, collected, is processing and has finished, and its failures by path. */
data class TrackedEntities(
    @JvmField val examined: Set<Path>,
    @JvmField val collected: Map<Path, RecoveryTarget>,
    @JvmField val pending: Map<Path, PendingProgress>,
    @JvmField val processed: Map<Path, ProcessedProgress>,
    @JvmField val metadataApplied: Set<Path>,
    @JvmField val failures: Map<Path, String>,
)

/** The tracked state of one recovery operation. */
data class TrackedRecoveryState(
    @JvmField val operation: UUID,
    @JvmField val started: Instant,
    @JvmField val entities: TrackedEntities,
    @JvmField val failures: List<String>,
    @JvmField val completed: Instant?,
)
