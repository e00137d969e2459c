package loader

import common.Settings
import entity.FileEntity
import fs.entity.FileMetadataSource
import util.Holder
import java.nio.file.Path

/** Loads what a scan found: the entity at a path with its metadata read now. */
class EntityLoader {
    /** [entity], now at [path], with the metadata read under [settings] (else [defaults]). */
    suspend fun load(defaults: Settings, settings: Settings?, path: Path, entity: FileEntity): FileEntity =
        entity.copy(key = path, metadata = FileMetadataSource.read(path, Holder(settings ?: defaults)))

    companion object {
        @JvmField val shared = EntityLoader()
        @JvmField val defaults = Settings()
    }
}
