package app.tasks

import app.state.StateHandler
import app.state.StateManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the stored operation states and hands them to [handler]'s looper, where states that
 * events have already made since win over stored ones. ([completion] and [kind] are the
 * compiled lambda's slots; nothing reads them.)
 */
class RestoreBlock(
    val handler: StateHandler,
    val manager: StateManager,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stored = handler.backupStore.loadAll()
        handler.post {
            handler.states = stored + (handler.states as Map<*, *>)
            manager.stateLive.postValue(handler.states)
        }
    }
}
