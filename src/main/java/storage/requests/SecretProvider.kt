package storage.requests

import app.store.Result
import okio.ByteString

/** Where the (encrypted) device secret is pushed to be kept. */
interface SecretProvider {
    suspend fun push(secret: ByteString): Result<Unit>
}
