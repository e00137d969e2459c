package app.core

import handlers.TaskHandler
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import work.Operation

/**
 * The periodic task of a launcher holder (kind 25): after the initial delay (first), the operation
 * (third) runs through the handler (fourth) once every interval (second) until the scope ends.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PeriodicTask(holder: ComponentHolder, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    delay((holder.first as Duration).toMillis())
    while (isActive) {
        (holder.fourth as TaskHandler).handle(holder.third as Operation)
        delay((holder.second as Duration).toMillis())
    }
}
