package app.state2

/** The operation state managers: backups and recoveries. */
class StorageService(@JvmField val backupManager: StateManager, @JvmField val recoveryManager: RecoveryStateManager)
