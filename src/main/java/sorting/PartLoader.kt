package sorting

import app.backup.model.Providers
import app.storage.PartReader
import crypto.EncryptionSecret
import java.nio.file.Path
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import okio.Source
import okio.cipherSource

/**
 * One crate of an entity, decrypted: [reader] pulls the crate stored at [path], and [secretOf]
 * gives the AES-GCM key and nonce of that path.
 */
class PartLoader(
    @JvmField val providers: Providers,
    private val reader: PartReader,
    private val secretOf: (Path) -> Any?,
    @JvmField val path: Path,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Source {
    override suspend fun invoke(): Source {
        val secret = secretOf(path) as EncryptionSecret
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret.key.toByteArray(), "AES"), GCMParameterSpec(128, secret.nonce.toByteArray()))
        return reader().cipherSource(cipher)
    }
}
