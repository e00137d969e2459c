package background

import app.core.ComponentHolder
import handlers.TaskHandler
import kotlinx.coroutines.CoroutineScope
import work.Operation

/** Runs the holder's operation (third) once through its handler (fourth). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BackgroundTask(holder: ComponentHolder, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    (holder.fourth as TaskHandler).handle(holder.third as Operation)
}
