/** Stand-ins for Tink PrimitiveSet's private entry and prefix types under bare names. */
package primitiveset

/** An output prefix as a map key: equal when the bytes are equal. */
class Prefix(private val bytes: ByteArray?) {
    override fun equals(other: Any?) = other is Prefix && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
}

class PrimitiveEntry(
    val fullPrimitive: Any?,
    val primitive: Any?,
    val identifier: ByteArray?,
    val status: com.google.crypto.tink.proto.KeyStatusType,
    val outputPrefixType: com.google.crypto.tink.proto.OutputPrefixType,
    val keyId: Int,
    val keyType: String,
    val key: com.google.crypto.tink.Key
)
