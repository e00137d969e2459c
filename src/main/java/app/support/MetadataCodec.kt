package app.support

import app.metadata.DatasetMetadata
import app.store.Result
import app.support.InternalUtils.Companion.decodeDatasetMetadata
import app.support.InternalUtils.Companion.encodeDatasetMetadata
import okio.ByteString

/** The dataset-metadata codec (InternalUtils' gzip-compressed proto form) under the name its callers use. */
object MetadataCodec {
  @JvmStatic
  fun encode(metadata: DatasetMetadata): ByteString = metadata.encodeDatasetMetadata()

  @JvmStatic
  fun decode(bytes: ByteString): Result<DatasetMetadata> = bytes.decodeDatasetMetadata()
}
