package crypto

import java.security.Key
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import okio.Source
import okio.cipherSource

/** This source encrypted (mode 1) or decrypted (mode 2) with the key's algorithm in GCM mode. */
fun Source.cipher(mode: Int, key: Key, iv: AlgorithmParameterSpec): Source {
    val cipher = Cipher.getInstance("${key.algorithm}/GCM/NoPadding")
    cipher.init(mode, key, iv)
    return cipherSource(cipher)
}
