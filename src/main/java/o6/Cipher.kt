package o6

import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import okio.cipherSource

/** This source encrypted (mode 1) or decrypted (mode 2) with the key's algorithm in GCM mode. */
fun ea.z_2.cipher(mode: Int, key: Key, iv: AlgorithmParameterSpec): ea.z_2 {
    val cipher = Cipher.getInstance("${key.algorithm}/GCM/NoPadding")
    cipher.init(mode, key, iv)
    return ea.z_2.of(cipherSource(cipher))
}
