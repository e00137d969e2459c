package app.ui

import account.AccountState

/** What a session task does with the account it is started for. */
fun interface SessionAction {
    fun invoke(account: AccountState)
}
