package backup

import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/** Starts a backup of a dataset definition (the home screen's start-backup button). */
fun interface DatasetBackupAction {
    fun start(definition: DatasetDefinition)
}
