package app.storage

import app.flow.MetadataSource
import app.metadata.EntityMetadata
import java.io.IOException
import model.Entity
import util.Holder

/** Reads an entity's metadata through [metadataSource], trying up to [attempts] times while reading fails. */
class SyncRunner(
    private val metadataSource: MetadataSource,
    private val options: Holder,
    private val attempts: Int,
) {
    suspend fun scan(entity: Entity): EntityMetadata {
        var attempt = 1
        while (true) {
            try {
                return metadataSource.read(entity.path, options)
            } catch (e: IOException) {
                if (attempt++ >= attempts) throw e
            }
        }
    }
}
