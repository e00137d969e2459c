package crypto

import okio.ByteString

/** Secret bytes to be passed through a source transform. */
data class SecretData(@JvmField val content: ByteString)
