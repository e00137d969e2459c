package app.model

import app.metadata.EntityMetadata
import java.nio.file.Path

/** Where a recovered entity is written. */
sealed class RecoveryDestination

/** The entity goes back to its own path. */
object DefaultDestination : RecoveryDestination()

/** The entity goes under another directory, keeping its original path below it or not. */
data class DirectoryDestination(@JvmField val path: Path, @JvmField val keepDefaultStructure: Boolean) : RecoveryDestination()

/** An entity to recover: its path and destination, its stored metadata, and the metadata found now. */
data class RecoveryTarget(
    @JvmField val path: Path,
    @JvmField val destination: RecoveryDestination,
    @JvmField val existing: EntityMetadata,
    @JvmField val current: EntityMetadata?,
)
