/*
 * Wraps one call to repository.execute as a two-argument suspending function over a
 * CoroutineScope. invoke builds a fresh copy through create and starts it. invokeSuspend makes the
 * call, passes COROUTINE_SUSPENDED back up if execute suspends, and returns Unit once it
 * completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datasets

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class FetchDatasetsLambda(
  @JvmField val repository: ActionListener,
  completion: Continuation<Any?>?,
  @JvmField val variant: Int
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
  // 0 before the call was made, 1 once it has resumed
  @JvmField var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.getOrThrow()
        label = 1
        // label is set before the call, so a later resume lands in the branch that only rethrows a
        // failure from execute.
        if (repository.execute(this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    FetchDatasetsLambda(repository, completion as Continuation<Any?>, variant)

  override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? =
    (create(p1, p2) as FetchDatasetsLambda).invokeSuspend(Result.success(Unit))
}
