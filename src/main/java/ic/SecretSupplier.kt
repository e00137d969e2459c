package ic

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/** Encrypts (kind 0) or decrypts (kind 1) a record's secret with the local key ([DeviceSecretSpec.data]). */
class SecretSupplier(private val key: SecretKey, private val kind: Int) : (SecretRecord) -> ea.j_2 {
    override operator fun invoke(record: SecretRecord): ea.j_2 = crypt(key, kind == 0, record)
}

/** Encrypts (kind 1) or decrypts (kind 0) a record's secret with the server key ([DeviceSecretSpec.key]). */
class SecretBlock(private val key: SecretKey, private val kind: Int) : (SecretRecord) -> ea.j_2 {
    override operator fun invoke(record: SecretRecord): ea.j_2 = crypt(key, kind == 1, record)
}

private const val IV_SIZE = 12

/** AES-GCM; the random IV leads the encrypted bytes. */
private fun crypt(key: SecretKey, encrypt: Boolean, record: SecretRecord): ea.j_2 {
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val bytes = record.secret.toByteArray()
    return if (encrypt) {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        cipher.init(Cipher.ENCRYPT_MODE, key.key, GCMParameterSpec(128, iv))
        ea.j_2(iv + cipher.doFinal(bytes))
    } else {
        cipher.init(Cipher.DECRYPT_MODE, key.key, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        ea.j_2(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    }
}
