package app.support

import app.metadata.DatasetMetadata
import app.store.Result
import app.support.InternalUtils.Companion.decodeBackupState
import app.support.InternalUtils.Companion.encodeBackupState
import okio.ByteString

/** The dataset-metadata codec (InternalUtils' gzip-compressed proto form) under the name its callers use. */
object MetadataCodec {
  @JvmStatic
  fun encode(metadata: DatasetMetadata): ByteString = metadata.encodeBackupState()

  @JvmStatic
  fun decode(bytes: ByteString): Result<DatasetMetadata> = bytes.decodeBackupState()
}
