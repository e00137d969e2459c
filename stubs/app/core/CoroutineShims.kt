/**
 * Stand-ins for a kotlinx.coroutines and a lifecycle member that the merged library code in app.core
 * calls: completingBody = the body that runs a block and completes a job with its result, and
 * lifecycle 2.8's Factory.create(KClass, CreationExtras).
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun completingBody(job: CompletableDeferred<Any?>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?): suspend CoroutineScope.() -> Unit {
    val body: suspend CoroutineScope.() -> Unit = {
        try {
            job.complete((block as suspend CoroutineScope.() -> Any?)(this))
        } catch (e: Throwable) {
            job.completeExceptionally(e)
        }
    }
    return body
}

/** lifecycle 2.8's Factory.create(KClass, CreationExtras), on the 2.6 factory. */
internal fun <T : androidx.lifecycle.ViewModel> androidx.lifecycle.ViewModelProvider.Factory.create(
    modelClass: kotlin.reflect.KClass<T>,
    extras: androidx.lifecycle.viewmodel.CreationExtras
): T = create(modelClass.java, extras)
