package credentials

import ic.DeviceSecretSpec
import ic.KeyStore
import ic.SecretSpec
import java.util.UUID

/** A user's credentials after they change: the user and the secret derived from the salt and password. */
class UserCredentials(val user: UUID, private val secret: DeviceSecretSpec) {
    fun secret(): DeviceSecretSpec = secret
}

/** Derives a user's credentials from the user's salt ([name]) and [password] with the stored key settings. */
class UserCredentialsBuilder(
    private val user: UUID,
    private val name: String,
    private val password: CharArray,
    private val keyStore: KeyStore,
) {
    fun build(): UserCredentials = UserCredentials(user, SecretSpec(user, name, password, keyStore).derive())
}
