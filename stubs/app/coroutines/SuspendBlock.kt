@file:Suppress("UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda as the merged coroutine bodies extend it, under a readable name: invokeBody is
 * invokeSuspend given the value the coroutine resumed with, and createBody is create. Both stay public
 * (the real ones are protected), so a body can be run directly with invokeBody(Unit).
 */
abstract class SuspendBlock(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaFrame(arity, completion) {
    /** invokeSuspend, given the value the coroutine resumed with. */
    abstract fun invokeBody(result: Any?): Any?

    /** create(value, completion). */
    abstract fun createBody(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    final override fun invokeSuspend(result: Result<Any?>): Any? = invokeBody(result.getOrThrow())

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createBody(value, completion as Continuation<Any?>) as Continuation<Unit>
}
