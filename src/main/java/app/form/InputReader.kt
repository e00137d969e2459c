package app.form

import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads [input] on the IO dispatcher (the owner of app.codec's ReadContinuation and CloseContinuation). */
class InputReader(private val input: InputStream) {
    /** Up to [count] bytes, fewer only at the end of [input]. */
    suspend fun read(count: Int): ByteArray = withContext(Dispatchers.IO) { input.readNBytes(count) }

    suspend fun close() = withContext(Dispatchers.IO) { input.close() }
}
