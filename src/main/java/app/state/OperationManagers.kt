package app.state

/** The operation state managers: backups and recoveries. */
class OperationManagers(@JvmField val backupManager: StateManager, @JvmField val recoveryManager: RecoveryStateManager)
