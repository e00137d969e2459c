@file:Suppress("UNCHECKED_CAST")

package a6

import kotlin.coroutines.Continuation

/**
 * Kotlin's SuspendLambda under a second scrambled name, with invokeSuspend = r and create = o: the same
 * class as [app.coroutines.SuspendLambdaFrame].
 */
abstract class h(arity: Int, completion: Continuation<Any?>?) : app.coroutines.SuspendLambdaFrame(arity, completion) {
    /** invokeSuspend, given the value the coroutine resumed with. */
    abstract fun r(result: Any?): Any?

    /** create(value, completion). */
    abstract fun o(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    final override fun invokeSuspend(result: Result<Any?>): Any? = r(result.getOrThrow())

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(value, completion as Continuation<Any?>) as Continuation<Unit>
}
