package ic

import java.util.UUID
import okio.ByteString

/** The device secret of a user's device, with the settings its keys are derived with. */
data class SecretRecord(
    val user: UUID,
    val device: UUID,
    val secret: ByteString,
    val keyStore: KeyStore
) {
    companion object {
        /** The record whose [encrypted] secret [decryptor] opens. */
        fun fetch(
            user: UUID,
            device: UUID,
            encrypted: ByteString,
            decryptor: (SecretRecord) -> ea.j_2,
            keyStore: KeyStore
        ): SecretRecord =
            SecretRecord(user, device, decryptor(SecretRecord(user, device, encrypted, keyStore)), keyStore)
    }
}
