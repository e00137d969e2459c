package backup

import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/** Starts a backup of a dataset definition (the start-backup buttons, the scheduled backups). */
fun interface DatasetBackupAction {
    /** Whether the backup started: false when the definition has no rules. */
    fun start(definition: DatasetDefinition): Boolean
}
