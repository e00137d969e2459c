package entity

import app.metadata.EntityMetadata
import java.nio.file.Path

/** An entity a scan found, keyed by its path, with its metadata. */
data class FileEntity(@JvmField val key: Path, @JvmField val metadata: EntityMetadata)
