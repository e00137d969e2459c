package compression

/** How an entity's content is compressed: one of the CompressionMethod values. */
interface Compression

/** The compression methods that file metadata can name. */
enum class CompressionMethod : Compression {
    DEFLATE, GZIP, NONE
}
