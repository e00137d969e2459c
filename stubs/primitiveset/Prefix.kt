/** Stand-ins for Tink PrimitiveSet's private entry and prefix types under bare names. */
package primitiveset

import com.google.crypto.tink.CryptoFormat

/** An output prefix as a map key: equal when the bytes are equal. */
class Prefix(private val bytes: ByteArray?) {
    override fun equals(other: Any?) = other is Prefix && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
}

class PrimitiveEntry(
    val fullPrimitive: Any?,
    val primitive: Any?,
    val identifier: ByteArray?,
    val status: keysetproto.KeyStatus,
    val outputPrefixType: keysetproto.OutputPrefixType,
    val keyId: Int,
    val keyType: String,
    val key: com.google.crypto.tink.Key
)

object PrimitiveKey {
    @JvmField
    val RAW_PREFIX: ByteArray = CryptoFormat.RAW_PREFIX
}
