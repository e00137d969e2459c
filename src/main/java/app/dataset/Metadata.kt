package app.dataset

import okio.ByteString

/**
 * Entity metadata: a one-of of a file's metadata (tag 1) and a directory's (tag 2), at most one
 * of them set. Kotlin callers also name it RuleHost.
 */
class Metadata(
    @JvmField val file: FileMetadata? = null,
    @JvmField val directory: FileStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : j5.h(ADAPTER, unknownFields) {
    init {
        require(file == null || directory == null) { "At most one of file, directory may be non-null" }
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is Metadata && b() == other.b() && file == other.file && directory == other.directory

    override fun hashCode(): Int {
        if (g == 0) {
            g = ((b().hashCode() * 37) + (file?.hashCode() ?: 0)) * 37 + (directory?.hashCode() ?: 0)
        }
        return g
    }

    override fun toString(): String =
        listOfNotNull(file?.let { "file=$it" }, directory?.let { "directory=$it" }).joinToString(", ", "Metadata{", "}")

    companion object {
        @JvmField
        val ADAPTER = MetadataAdapter()
    }
}

typealias RuleHost = Metadata
