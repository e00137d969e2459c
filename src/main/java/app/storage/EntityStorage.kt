/*
 * Restores a file entity from its numbered crate files and writes the result to the entity's
 * target path. indexEntity builds a PartReader for each crate and takes a part number from the
 * crate's file name. It checks those numbers against the crate count, then wraps each reader in a
 * PartLoader that shares one ChangeHandler. The loaders are sorted, grouped into a CrateGroup and
 * decompressed. The content then goes to a PasswordChangeAction that runs on the IO dispatcher.
 * createEntityDirectory prepares an owner-only directory.
 */
package app.storage

import app.metrics.RendererVisitor
import app.core.PasswordChangeAction
import app.store.CrateGroup
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import java.util.UUID
import app.metadata.DirectoryMetadata
import app.entity.EntityInfo
import app.metadata.FileMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.model.AesCmac as EntityStorageImpl
import app.state.OperationStarted
import sorting.IntFieldComparator
import sorting.PartLoader

/**
 * Stores each entity as a set of numbered part files (crates).
 */
interface EntityStorage {

  companion object DEFAULT

  /**
   * Creates the directory holding the entity, readable, writable and
   * searchable by the owner only.
   */
  fun EntityInfo.createEntityDirectory() {
    // A file entity lives in its target's parent directory, so /a/b.txt gives /a, while a
    // directory entity is its own target.
    val directory = when (metadata) {
      is FileMetadata -> target.parent
      is DirectoryMetadata -> target
    }
    // Owner-only mode 700 is applied only to directories that Files.createDirectories creates;
    // existing directories keep their permissions.
    val attrs = PosixFilePermissions.asFileAttribute(
      PosixFilePermissions.fromString("rwx------")
    )
    Files.createDirectories(directory, attrs)
  }

  suspend fun indexEntity(operationId: UUID, entity: EntityInfo): EntityInfo {
    // Only file metadata can be indexed; directory metadata fails fast before any event is
    // published.
    val file = when (val metadata = entity.metadata) {
      is DirectoryMetadata -> throw IllegalArgumentException(
        "Expected metadata for file but directory metadata for [" +
          metadata.path +
          "] provided"
      )
      is FileMetadata -> metadata
    }
    val crateIds = file.crates
    // The providers are held by the storage implementation.
    val providers = (this as EntityStorageImpl).providers
    val parts = crateIds.size
    val track = providers.track
    // Listeners learn the expected part count before any crate is read.
    track.publish(OperationStarted(operationId, entity.path, parts))
    val source = entity.source
    val readers = crateIds.map { (path, entityPartId) ->
      val reader = PartReader(this, entityPartId, source, null)
      // The part number is the first group of the part file name; unparsable names count as part 0.
      val partNumber = PartFileNames.PART_REGEX.find(path.fileName.toString())
        ?.groups
        ?.get(1)
        ?.value
        ?.toIntOrNull() ?: 0
      Triple(partNumber, path, reader)
    }
    val lastPartId = (readers.maxOfOrNull { it.first } ?: 0)
    val partCount = lastPartId + 1
    val size = crateIds.size
    // Parts 0, 1 and 2 give lastPartId 2 and partCount 3, which matches 3 crates. Two unparsable
    // names both count as 0, giving partCount 1 against 2 crates, which fails. No crates gives 1
    // against 0, which also fails.
    require(
      partCount == size
    ) { "Unexpected last part ID [$lastPartId] encountered for an entity with [${crateIds.size}] crate(s)" }
    // A single ChangeHandler is passed to every loader.
    val checksums = ChangeHandler(this, 0, file)
    val loaders = readers.map { reader ->
      val path = reader.second
      val partLoader = PartLoader(
        providers,
        reader.third,
        checksums,
        path,
        null
      )
      Triple(reader.first, path, partLoader)
    }
    val factory =
      CrateFactory(
        this,
        operationId,
        entity
      )
    val crates = loaders.sortedWith(IntFieldComparator())
      .map { it.third }
    if (crates.isEmpty()) {
      throw IllegalArgumentException(
        "Expected at least one crate but none were found"
      )
    } else {
      val group =
        CrateGroup(
          crates,
          factory
        )
      // The decompression is chosen from the entity's metadata, and it reads the whole crate
      // group.
      val compression = RendererVisitor.compressionFor(entity.metadata)
      val content = compression.decompress(group)
      val entityPath = entity.target
      val action = PasswordChangeAction(providers, entityPath, content, null, 9)
      // The action runs on the IO dispatcher, and indexEntity suspends until it finishes. The
      // entity is then returned as it was passed in.
      withContext(Dispatchers.IO, action)
      return entity
    }
  }
}
