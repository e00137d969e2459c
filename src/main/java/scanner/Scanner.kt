package scanner

import common.Settings
import fs.entity.FileMetadataSource

/** What a scan reads entities with ([reader]) and how ([config]). */
class Scanner(@JvmField val reader: FileMetadataSource, @JvmField val config: ScanConfig)

/** A scan's [settings] and the [options] its reader gets. */
class ScanConfig(@JvmField val settings: Settings, @JvmField val options: Any?)
