package compression

import app.store.CrateGroup
import java.util.zip.Inflater
import okio.GzipSource
import okio.InflaterSource
import okio.Source

/** How an entity's content is compressed: one of the CompressionMethod values. */
interface Compression {
    /** The content that [crates] hold, as it was before this method compressed it. */
    fun decompress(crates: CrateGroup): suspend () -> Source
}

/** The compression methods that file metadata can name. */
enum class CompressionMethod : Compression {
    DEFLATE, GZIP, NONE;

    override fun decompress(crates: CrateGroup): suspend () -> Source = {
        val content = crates.open()
        when (this) {
            DEFLATE -> InflaterSource(content, Inflater())
            GZIP -> GzipSource(content)
            NONE -> content
        }
    }
}
