package crypto

/** The AES key and GCM nonce that encrypt one piece of dataset metadata. */
data class EncryptionSecret(@JvmField val key: ea.j_2, @JvmField val nonce: ea.j_2)
