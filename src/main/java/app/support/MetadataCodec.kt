package app.support

import app.metadata.DatasetMetadata
import app.store.Result
import app.support.InternalUtils.Companion.decodeBackupState
import app.support.InternalUtils.Companion.encodeBackupState

/** The dataset-metadata codec (InternalUtils' gzip-compressed proto form) under the name its callers use. */
object MetadataCodec {
  @JvmStatic
  fun encode(metadata: DatasetMetadata): ea.j_2 = metadata.encodeBackupState()

  @JvmStatic
  fun decode(bytes: ea.j_2): Result<DatasetMetadata> = bytes.decodeBackupState()
}
