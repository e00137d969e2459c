package app.entity

import app.metadata.EntityMetadata
import java.nio.file.Path

/** An entity an operation works on. */
interface EntityRef

/** An entity to store or recover: its [path], the [target] it is written to and its [metadata]. */
data class EntityInfo(
    @JvmField val path: Path,
    @JvmField val target: Path,
    @JvmField val metadata: EntityMetadata,
) : EntityRef
