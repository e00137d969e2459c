package crypto

import app.core.CoroutineBlock
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.Source
import okio.ByteString
import okio.ByteString.Companion.toByteString

/** Encrypts (kind 0) or decrypts (kind 1) a record's secret with the local key ([DeviceSecretSpec.data]). */
class SecretSupplier(private val key: SecretKey, private val kind: Int) : (SecretRecord) -> ByteString {
    override operator fun invoke(record: SecretRecord): ByteString = crypt(key, kind == 0, record)
}

/** Encrypts (kind 1) or decrypts (kind 0) a record's secret with the server key ([DeviceSecretSpec.key]). */
class SecretBlock(private val key: SecretKey, private val kind: Int) : (SecretRecord) -> ByteString {
    override operator fun invoke(record: SecretRecord): ByteString = crypt(key, kind == 1, record)
}

private const val IV_SIZE = 12

/** AES-GCM, by CoroutineBlock state 5 (the secret through a cipher transform); the random IV leads the encrypted bytes. */
private fun crypt(key: SecretKey, encrypt: Boolean, record: SecretRecord): ByteString {
    val bytes = record.secret.toByteArray()
    val iv = if (encrypt) ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) } else bytes.copyOf(IV_SIZE)
    val content = SecretData((if (encrypt) bytes else bytes.copyOfRange(IV_SIZE, bytes.size)).toByteString())
    val mode = if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
    val transform: (Any?) -> Any? = { (it as Source).cipher(mode, key.key, GCMParameterSpec(128, iv)) }
    val result = CoroutineBlock(transform, content, null, 5).invokeBody(Unit) as ByteString
    return if (encrypt) (iv + result.toByteArray()).toByteString() else result
}
