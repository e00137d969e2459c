package app.core

import account.AccountState
import app.ui.SessionAction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs [action] for [account]. ([completion] and [kind] are the compiled lambda's slots; nothing reads them.) */
class SuspendTask(
    val action: SessionAction,
    val account: AccountState,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action.invoke(account)
}
