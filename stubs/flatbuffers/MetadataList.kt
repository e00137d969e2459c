/**
 * Stand-in for emoji2's flatbuffer MetadataList/MetadataItem tables under a bare package: a table at
 * position in buffer (with its vtable's start and size, as flatbuffers' Table keeps them), read the
 * FlatBuffers way (vtable field offsets, vectors, indirect tables).
 */
package flatbuffers

import java.nio.ByteBuffer
import java.nio.ByteOrder

open class MetadataList() {
    @JvmField
    var buffer: ByteBuffer? = null

    @JvmField
    var position: Int = 0

    @JvmField
    var vtableStart: Int = 0

    @JvmField
    var vtableSize: Int = 0

    constructor(buffer: ByteBuffer, position: Int) : this() {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN)
        this.position = position
    }

    /** The offset of the field at vtableOffset from position, or 0 when the table lacks it. */
    fun offset(vtableOffset: Int): Int {
        val buffer = buffer!!
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }

    /** Element index of the vector of tables in field 6 (the metadata list). */
    fun list(index: Int): MetadataList {
        val buffer = buffer!!
        val field = offset(6) + position
        val element = field + buffer.getInt(field) + 4 + index * 4
        return MetadataList(buffer, element + buffer.getInt(element))
    }

    /** Element index of the int vector in field 16 (an item's codepoints). */
    fun codepoint(index: Int): Int {
        val buffer = buffer!!
        val field = offset(16) + position
        return buffer.getInt(field + buffer.getInt(field) + 4 + index * 4)
    }
}
