package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import livedata.Debouncer

/**
 * The delayed emit of a [Debouncer] (kind 11): waits for the end of the window, then emits the
 * latest pending value.
 */
class DebounceBlock(
    private val debouncer: Debouncer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(debouncer.lastEmitTime + debouncer.delayMs - System.currentTimeMillis())
        debouncer.value = debouncer.pendingValue
        debouncer.lastEmitTime = System.currentTimeMillis()
    }
}
