package app.core

import app.model.OperationState
import app.state.StateHandler
import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * Stores [handler]'s current states, drops the stored ones it no longer holds (forgotten or past
 * retention), then, on the looper, resets the event count and lets a new delayed cleanup be
 * scheduled. ([completion] and [kind] are the compiled lambda's slots; nothing reads them.)
 */
class CleanupBlock(
    val handler: StateHandler,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val states = handler.states as Map<UUID, OperationState>
        val store = handler.backupStore
        store.loadAll().keys.filterNot(states::containsKey).forEach { store.delete(it) }
        store.putAll(LinkedHashMap(states))
        handler.post {
            handler.messageCount = 0
            handler.cleanupScheduled = false
        }
    }
}
