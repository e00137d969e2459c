/** Stand-ins for emoji2's TypefaceEmojiRasterizer (EmojiMetadata) and MetadataRepo.Node (EmojiNode) under a bare package. */
package emoji

import app.core.ComponentHolder
import flatbuffers.MetadataList

class EmojiMetadata(private val repo: ComponentHolder, private val index: Int) {
    fun metadataItem(): MetadataList = (repo.first as MetadataList).list(index)

    fun getCodepointAt(position: Int): Int = metadataItem().codepoint(position)
}

/** A trie node keyed by codepoint; the node at an emoji's last codepoint holds its metadata. */
class EmojiNode(defaultChildrenSize: Int = 1) {
    val children = HashMap<Int, EmojiNode>(defaultChildrenSize)
    var data: EmojiMetadata? = null

    fun put(metadata: EmojiMetadata, start: Int, end: Int) {
        val node = children.getOrPut(metadata.getCodepointAt(start)) { EmojiNode() }
        if (end > start) node.put(metadata, start + 1, end) else node.data = metadata
    }
}
