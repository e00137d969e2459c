package app.metadata

import app.shared.ClientApi
import app.state.DispatchTask
import app.store.Failure
import app.store.Result
import app.store.Success
import java.math.BigInteger
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Instant
import java.util.UUID

/**
 * The domain model of a backup's dataset metadata (the Wire messages in app.dataset are its
 * stored form): the entities whose content or metadata changed, and the state of every entity
 * in the filesystem.
 */
data class DatasetMetadata(
    @JvmField val contentChanged: Map<Path, EntityMetadata>,
    @JvmField val metadataChanged: Map<Path, EntityMetadata>,
    @JvmField val filesystem: FilesystemMetadata,
) {
    /** The size of the files whose content changed (DispatchTask kind 15), counted once it is first read. */
    @JvmField
    val size: Lazy<Long> = lazy { DispatchTask(15, this).compute() as Long }

    /**
     * The metadata of [entity]: from this entry when it is new or updated here, else from the
     * entry that [api] gives for it.
     */
    suspend fun collect(entity: Path, api: ClientApi): CollectedEntity =
        when (val state = filesystem.entities[entity]) {
            is ExistingEntity -> api.datasetEntry(state.uuid).getOrThrow().let { api.datasetMetadata(it).getOrThrow() }
            null -> throw IllegalArgumentException("Metadata for entity [$entity] not found")
            else -> this
        }.let { it.contentChanged[entity] ?: it.metadataChanged[entity] }
            ?: throw IllegalArgumentException("Metadata for entity [$entity] not found")
}

/** The metadata of an entity, collected from the entry that holds it. */
typealias CollectedEntity = EntityMetadata

data class FilesystemMetadata(@JvmField val entities: Map<Path, EntityState>) {
    companion object {
        /**
         * The stored filesystem's entity states as the model's: a state with none of its one-of set,
         * or a missing filesystem, is a Failure.
         */
        @JvmStatic
        fun fromProto(filesystem: app.dataset.FilesystemMetadata?): Result<FilesystemMetadata> =
            try {
                val entities = LinkedHashMap<Path, EntityState>()
                for ((path, stored) in filesystem!!.entities) {
                    val state = stored as app.dataset.EntityState
                    val entity = when {
                        state.presentNew != null -> NewEntity
                        state.presentExisting != null -> state.presentExisting.entry.let { ExistingEntity(UUID(it.mostSignificantBits, it.leastSignificantBits)) }
                        state.presentUpdated != null -> UpdatedEntity
                        else -> throw IllegalArgumentException("Expected entity state for [$path] but none was found")
                    }
                    entities[Paths.get(path as String)] = entity
                }
                Success(FilesystemMetadata(entities))
            } catch (e: RuntimeException) {
                Failure(e)
            }
    }
}

/** Whether an entity is new in this backup, already stored in an earlier entry, or updated. */
sealed class EntityState

object NewEntity : EntityState()

data class ExistingEntity(@JvmField val uuid: UUID) : EntityState()

object UpdatedEntity : EntityState()

/** The metadata of one filesystem entity: a file or a directory. */
sealed class EntityMetadata

data class FileMetadata(
    @JvmField val path: Path,
    @JvmField val link: Path?,
    @JvmField val isHidden: Boolean,
    @JvmField val created: Instant,
    @JvmField val updated: Instant,
    @JvmField val owner: String,
    @JvmField val group: String,
    @JvmField val permissions: String,
    @JvmField val size: Long,
    @JvmField val checksum: BigInteger,
    @JvmField val crates: Map<Path, UUID>,
    @JvmField val compression: String,
) : EntityMetadata()

data class DirectoryMetadata(
    @JvmField val path: Path,
    @JvmField val link: Path?,
    @JvmField val isHidden: Boolean,
    @JvmField val created: Instant,
    @JvmField val updated: Instant,
    @JvmField val owner: String,
    @JvmField val group: String,
    @JvmField val permissions: String,
) : EntityMetadata()

/** A source entity of a backup: its metadata as last stored (if any) and as found now. */
data class SourceFileMetadata(
    @JvmField val path: Path,
    @JvmField val knownMetadata: EntityMetadata?,
    @JvmField val newMetadata: EntityMetadata,
)
