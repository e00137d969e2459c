package crypto

/** Secret bytes to be passed through a source transform. */
data class SecretData(@JvmField val content: ea.j_2)
