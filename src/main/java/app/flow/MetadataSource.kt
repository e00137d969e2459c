package app.flow

import app.metadata.EntityMetadata
import util.Holder
import java.nio.file.Path

/** Where a scan reads the metadata of the entity at a path ([fs.entity.FileMetadataSource]). */
interface MetadataSource {
    suspend fun read(path: Path, options: Holder): EntityMetadata
}
