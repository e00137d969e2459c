/**
 * Stand-ins for kotlinx.coroutines (and one lifecycle) members under the scrambled names the merged library code in
 * app.core calls: t = coroutineContext, S = get, o = plus, Q = cancel, i = the body that runs a block
 * and completes a job with its result.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

internal fun CoroutineScope.t(): CoroutineContext = coroutineContext

internal fun CoroutineContext.S(key: CoroutineContext.Key<*>): CoroutineContext.Element? = this[key]

internal fun CoroutineContext.o(context: CoroutineContext): CoroutineContext = this + context

internal fun Job.Q(cause: CancellationException?) = cancel(cause)

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun i(job: CompletableDeferred<Any?>, block: i6.c_2, completion: y5.c_2?): Function2<Any?, Any?, Any?> {
    val body: suspend CoroutineScope.() -> Unit = {
        try {
            job.complete((block as suspend CoroutineScope.() -> Any?)(this))
        } catch (e: Throwable) {
            job.completeExceptionally(e)
        }
    }
    return body as Function2<Any?, Any?, Any?>
}

/** lifecycle 2.8's Factory.create(KClass, CreationExtras), on the 2.6 factory. */
internal fun <T : androidx.lifecycle.ViewModel> androidx.lifecycle.ViewModelProvider.Factory.create(
    modelClass: kotlin.reflect.KClass<T>,
    extras: androidx.lifecycle.viewmodel.CreationExtras
): T = create(modelClass.java, extras)
