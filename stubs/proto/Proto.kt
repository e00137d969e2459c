// Stand-in for Wire under a bare name: ReaderDelegate is Wire's ProtoReader32 with the scrambled members timestamp (beginMessage),
// buffer (endMessageAndGetUnknownFields) and capacity (readUnknownField).
package proto

import com.squareup.wire.ProtoReader32
import okio.ByteString

class ReaderDelegate(@JvmField val reader: ProtoReader32) : ProtoReader32 by reader {
    fun timestamp(): Long = reader.beginMessage().toLong()

    fun buffer(token: Int): ByteString = reader.endMessageAndGetUnknownFields(token)

    fun capacity(tag: Int) = reader.readUnknownField(tag)
}
