package crypto

/**
 * The settings that turn a user's name and password into the keys of the device secret: the salt
 * prefix, the PBKDF2 iterations and secret size, and the AES key size (bytes).
 */
data class KeyStore(
    val saltPrefix: String,
    val iterations: Int,
    val secretSize: Int,
    val keySize: Int
)
