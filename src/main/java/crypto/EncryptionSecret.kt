package crypto

import okio.ByteString

/** The AES key and GCM nonce that encrypt one piece of dataset metadata. */
data class EncryptionSecret(@JvmField val key: ByteString, @JvmField val nonce: ByteString)
