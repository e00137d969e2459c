package crypto

import java.math.BigInteger
import java.nio.file.Path
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** The device secret of a user's device, with the settings its keys are derived with. */
data class SecretRecord(
    val user: UUID,
    val device: UUID,
    val secret: ByteString,
    val keyStore: KeyStore
) {
    /**
     * The key and nonce that encrypt the crate at [path] of a file whose content has [checksum]:
     * an HMAC-SHA512 of both under the device secret, so each crate gets its own pair.
     */
    fun crateSecret(path: Path, checksum: BigInteger): EncryptionSecret {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA512"))
        val bytes = mac.doFinal("$path:$checksum".toByteArray())
        return EncryptionSecret(bytes.copyOf(keyStore.keySize).toByteString(), bytes.copyOfRange(bytes.size - 12, bytes.size).toByteString())
    }

    companion object {
        /** The record whose [encrypted] secret [decryptor] opens. */
        fun fetch(
            user: UUID,
            device: UUID,
            encrypted: ByteString,
            decryptor: (SecretRecord) -> ByteString,
            keyStore: KeyStore
        ): SecretRecord =
            SecretRecord(user, device, decryptor(SecretRecord(user, device, encrypted, keyStore)), keyStore)
    }
}
