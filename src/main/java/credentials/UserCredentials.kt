package credentials

import android.content.SharedPreferences
import crypto.DeviceSecretSpec
import crypto.KeyStore
import crypto.SecretSpec
import java.util.UUID

/** A user's credentials after they change: the user and the secret derived from the salt and password. */
class UserCredentials(val user: UUID, private val secret: DeviceSecretSpec) {
    fun secret(): DeviceSecretSpec = secret
}

/** Derives a user's credentials from the user's [salt] and [password] with the stored key settings. */
class UserCredentialsBuilder(
    private val user: UUID,
    private val salt: String,
    private val password: CharArray,
    private val keyStore: KeyStore,
) {
    fun build(): UserCredentials = UserCredentials(user, SecretSpec(user, salt, password, keyStore).derive())
}

/**
 * The password digest that signs [user] in (the password grant) and opens the device secret: with
 * secrets_derivation_authentication_enabled, the user's credentials derived from [salt] and
 * [password] by the secrets_derivation_authentication_* settings; else the password as given.
 */
fun SharedPreferences.digestedPassword(user: UUID, salt: String, password: CharArray): String =
    if (getBoolean("secrets_derivation_authentication_enabled", false)) {
        val keyStore = KeyStore(
            saltPrefix = getString("secrets_derivation_authentication_salt_prefix", null) ?: "",
            iterations = getInt("secrets_derivation_authentication_iterations", 150000),
            secretSize = getInt("secrets_derivation_authentication_secrets_size", 64),
            keySize = getInt("secrets_encryption_device_secret_key_size", 32),
        )
        UserCredentialsBuilder(user, salt, password, keyStore).build().secret().digest()
    } else {
        String(password)
    }
