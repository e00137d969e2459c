package app.entity

import app.metadata.EntityMetadata
import java.nio.file.Path
import storage.requests.StorageService

/** An entity an operation works on. */
interface EntityRef

/**
 * An entity to store or recover: its [path], the [target] it is written to, its [metadata], and the
 * core node its crates are pulled from ([source]).
 */
data class EntityInfo(
    @JvmField val path: Path,
    @JvmField val target: Path,
    @JvmField val metadata: EntityMetadata,
    @JvmField val source: StorageService? = null,
) : EntityRef
