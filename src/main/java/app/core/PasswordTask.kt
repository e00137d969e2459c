package app.core

import app.store.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands [password] on to [callback] as a Success, from [request]'s scope. ([completion] and [kind]
 * are the compiled lambda's slots; nothing reads them.)
 */
class PasswordTask(
    val callback: (Any?) -> Any?,
    val request: PasswordChangeRequest,
    val password: String,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(Success(password))
    }
}
