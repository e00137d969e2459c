package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable

/** A credential request whose tasks run on [scope]; closing it cancels what still runs there. */
class PasswordChangeRequest(@JvmField val scope: CoroutineScope) : Closeable {
    override fun close() = scope.cancel()
}
