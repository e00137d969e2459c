package account

/** The account a session task is started for. */
interface AccountState
