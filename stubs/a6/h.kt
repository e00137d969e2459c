@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package a6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Stand-in for kotlin's SuspendLambda (the base of compiled suspend lambdas) under its scrambled name:
 * a subclass of the real one, with invokeSuspend = r and create = o.
 */
abstract class h(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /** invokeSuspend, given the value the coroutine resumed with. */
    abstract fun r(result: Any?): Any?

    /** create(value, completion). */
    abstract fun o(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    final override fun invokeSuspend(result: Result<Any?>): Any? = r(result.getOrThrow())

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(value, completion as Continuation<Any?>) as Continuation<Unit>
}
