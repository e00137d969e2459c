package app.datasets

import kotlin.coroutines.Continuation

/**
 * A repository action that FetchDatasetsLambda launches. It is called with the lambda itself as
 * the continuation, so it returns COROUTINE_SUSPENDED when it suspends.
 */
fun interface ActionListener {
    fun execute(continuation: Continuation<Any?>): Any?
}
