package model

import app.entity.EntityRef
import app.metadata.EntityMetadata
import java.nio.file.Path

/**
 * An entity a backup examines: its [path], the [link] it points to (if it is one), and whether it
 * changed since the last backup ([isDirty]) or is kept whatever its rules say ([isPinned]),
 * both worked out on first use; its [metadata] where the target's metadata holds it.
 */
class Entity(
    @JvmField val path: Path,
    @JvmField val link: Path?,
    @JvmField val isDirty: Lazy<Boolean>,
    @JvmField val isPinned: Lazy<Boolean>,
    @JvmField val metadata: EntityMetadata? = null,
) : EntityRef
