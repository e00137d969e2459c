package crypto

import java.util.UUID
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** A user's credentials, from which the keys of the device secret are derived. */
class SecretSpec(
    val user: UUID,
    val salt: String,
    val password: CharArray,
    val keyStore: KeyStore
) {
    /** PBKDF2 (HMAC-SHA512) of the password, salted with the prefix, the user's salt and the user id. */
    fun derive(): DeviceSecretSpec {
        val saltBytes = "${keyStore.saltPrefix}-$salt-$user".toByteArray()
        val spec = PBEKeySpec(password, saltBytes, keyStore.iterations, keyStore.secretSize * 8)
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
        return DeviceSecretSpec(user, keyStore, secret)
    }
}

/** The secret derived from a user's credentials; [data] keeps the device secret locally, [key] on the server. */
class DeviceSecretSpec(val user: UUID, val keyStore: KeyStore, private val secret: ByteArray) {
    fun data(): SecretKey = expand("local")

    fun key(): SecretKey = expand("remote")

    /** The derived secret itself, as URL-safe Base64 without padding. */
    fun digest(): String = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(secret)

    private fun expand(info: String): SecretKey {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(secret, "HmacSHA512"))
        val bytes = mac.doFinal(info.toByteArray()).copyOf(keyStore.keySize)
        return SecretKey(user, keyStore, SecretKeySpec(bytes, "AES"))
    }
}

/** An AES key of the device secret, with the user it belongs to and the settings it came from. */
class SecretKey(val user: UUID, val keyStore: KeyStore, val key: javax.crypto.SecretKey)
