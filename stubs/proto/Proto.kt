// Stand-ins for Wire under bare names: FieldEncoding is the j5.d_2 mirror of Wire's enum, and
// ReaderDelegate is Wire's ProtoReader32 with the scrambled members timestamp (beginMessage),
// buffer (endMessageAndGetUnknownFields) and capacity (readUnknownField).
package proto

import com.squareup.wire.ProtoReader32
import okio.ByteString

typealias FieldEncoding = j5.d_2

class ReaderDelegate(@JvmField val reader: ProtoReader32) : ProtoReader32 by reader {
    fun timestamp(): Long = reader.beginMessage().toLong()

    fun buffer(token: Int): ByteString = reader.endMessageAndGetUnknownFields(token)

    fun capacity(tag: Int) = reader.readUnknownField(tag)
}
