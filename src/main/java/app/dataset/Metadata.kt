/*
 * Holds an entity's metadata as a Wire message with an optional file part, an optional directory
 * part and the unknown bytes read with them. MetadataAdapter does the encoding and decoding.
 */
package app.dataset

import com.squareup.wire.Message
import okio.ByteString

/**
 * Entity metadata: a one-of of a file's metadata (tag 1) and a directory's (tag 2), at most one
 * of them set.
 */
class Metadata(
    @JvmField val file: FileMetadata? = null,
    @JvmField val directory: DirectoryMetadata? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Metadata, Nothing>(ADAPTER, unknownFields) {
    init {
        // Input carrying both tag 1 and tag 2 makes MetadataAdapter.decode pass both here, so this
        // throws IllegalArgumentException.
        require(file == null || directory == null) { "At most one of file, directory may be non-null" }
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is Metadata && unknownFields == other.unknownFields && file == other.file && directory == other.directory

    override fun hashCode(): Int {
        // A cached value of 0 means not computed yet, so a hash that really is 0 is computed again
        // on each call.
        if (hashCode == 0) {
            hashCode = ((unknownFields.hashCode() * 37) + (file?.hashCode() ?: 0)) * 37 + (directory?.hashCode() ?: 0)
        }
        return hashCode
    }

    override fun toString(): String =
        listOfNotNull(file?.let { "file=$it" }, directory?.let { "directory=$it" }).joinToString(", ", "Metadata{", "}")

    /**
     * Building through a builder is not supported.
     */
    override fun newBuilder(): Nothing = throw UnsupportedOperationException("messages are built through their constructors")

    companion object {
        @JvmField
        val ADAPTER = MetadataAdapter()
    }
}
