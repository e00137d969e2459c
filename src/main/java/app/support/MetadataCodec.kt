package app.support

import app.metadata.DatasetMetadata
import app.store.Result

/**
 * Placeholder so that CoroutineBlock compiles until issue 13's MetadataCodec (the dataset-metadata
 * codec of InternalUtils) lands; this file then gives way to that one.
 */
object MetadataCodec {
  @JvmStatic
  fun encode(metadata: DatasetMetadata): ea.j_2 = throw UnsupportedOperationException("MetadataCodec comes with issue 13")

  @JvmStatic
  fun decode(bytes: ea.j_2): Result<DatasetMetadata> = throw UnsupportedOperationException("MetadataCodec comes with issue 13")
}
