package app.model

import app.metadata.EntityMetadata
import java.time.Instant
import java.util.UUID

/** The state of one operation, as StateHandler builds it from the operation's events. */
data class OperationState(
    @JvmField val operation: UUID,
    @JvmField val parent: UUID?,
    @JvmField val startedAt: Instant,
    @JvmField val snapshot: Snapshot,
    @JvmField val accessed: Instant?,
    @JvmField val modified: Instant?,
    @JvmField val errors: List<*>,
    @JvmField val checkpointed: Instant?,
) {
    companion object {
        /** A copy whose slots with a clear [mask] bit (3 snapshot ... 7 checkpointed) take the given values. */
        @JvmStatic
        fun copy(
            state: OperationState, snapshot: Snapshot?, accessed: Instant?, modified: Instant?,
            errors: List<*>?, checkpointed: Instant?, mask: Int,
        ) = state.copy(
            snapshot = pick(mask, 3, snapshot, state.snapshot),
            accessed = pick(mask, 4, accessed, state.accessed),
            modified = pick(mask, 5, modified, state.modified),
            errors = pick(mask, 6, errors, state.errors),
            checkpointed = pick(mask, 7, checkpointed, state.checkpointed),
        )
    }
}

/** What an operation has seen of its entities so far. */
data class Snapshot(
    @JvmField val tracked: Set<*>,
    @JvmField val roots: List<*>,
    @JvmField val pending: Set<*>,
    @JvmField val detached: Set<*>,
    @JvmField val entities: Map<*, *>,
    @JvmField val attempts: Map<*, *>,
    @JvmField val records: Map<*, *>,
    @JvmField val failures: Map<*, *>,
) {
    companion object {
        /** A copy whose slots with a clear [mask] bit (0 tracked ... 7 failures) take the given values. */
        @JvmStatic
        fun copy(
            s: Snapshot, tracked: Set<*>?, roots: List<*>?, pending: Set<*>?, detached: Set<*>?,
            entities: Map<*, *>?, attempts: Map<*, *>?, records: Map<*, *>?, failures: Map<*, *>?, mask: Int,
        ) = Snapshot(
            pick(mask, 0, tracked, s.tracked), pick(mask, 1, roots, s.roots),
            pick(mask, 2, pending, s.pending), pick(mask, 3, detached, s.detached),
            pick(mask, 4, entities, s.entities), pick(mask, 5, attempts, s.attempts),
            pick(mask, 6, records, s.records), pick(mask, 7, failures, s.failures),
        )
    }
}

/** An entity's index and how often it was counted since. */
data class Attempts(@JvmField val index: Int, @JvmField val count: Int)

/** The index, count and metadata of an entity once its metadata is known. */
data class EntityRecord(@JvmField val index: Int, @JvmField val count: Int, @JvmField val metadata: EntityMetadata)

@Suppress("UNCHECKED_CAST")
private fun <T> pick(mask: Int, bit: Int, given: T?, current: T): T =
    if (mask and (1 shl bit) == 0) given as T else current
