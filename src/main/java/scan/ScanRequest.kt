package scan

import fs.entity.FileMetadataSource
import util.Holder
import java.nio.file.Path

/** A request to scan [paths] with [reader], under the [settings] held in the holder. */
data class ScanRequest(
    @JvmField val paths: List<Path>,
    @JvmField val reader: FileMetadataSource,
    @JvmField val settings: Holder,
    @JvmField val options: Any?,
)
