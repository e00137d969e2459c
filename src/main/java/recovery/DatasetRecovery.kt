package recovery

import app.backup.model.AesCmac
import app.backup.model.Descriptor
import app.backup.model.Providers
import app.entity.EntityInfo
import app.metadata.FileMetadata
import app.model.DefaultDestination
import app.services.ClientServices
import app.state2.Completed
import app.state2.EntityCollected
import app.state2.EntityExamined
import app.state2.EntityFailed
import app.state2.EntityStored
import app.state2.Failed
import app.state2.Start
import common.TimestampFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import paths.PathQuery

/**
 * The recovery of a dataset entry (the recover screen's run): [app.shared.PlatformCrypto.resolveDataset]
 * finds the entry ([app.backup.model.WithDefinition]: the latest of a definition, or the latest
 * until a time; [app.backup.model.WithEntry]: the chosen one) and its metadata; each of its files
 * that the query matches is written back to its own path by [app.storage.EntityStorage.indexEntity],
 * its crates pulled from the core node. The run is tracked by the services' recovery manager.
 */
class DatasetRecovery(private val services: ClientServices) {
    private val providers = services.providers.let { Providers(it.staging, it.compression, it.clients, services.recoveries) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the recovery off the main thread; its operation's id. */
    fun start(source: TimestampFormatter, query: PathQuery?): UUID =
        UUID.randomUUID().also { operation -> scope.launch { run(operation, source, query) } }

    /**
     * The tracked events: Start, EntityExamined for each file of the entry, EntityCollected for each
     * one the query matches, EntityStored once it is written back (indexEntity posts
     * OperationStarted before), EntityFailed for a file that failed, Failed when the run fails,
     * and Completed at its end.
     */
    private suspend fun run(operation: UUID, source: TimestampFormatter, query: PathQuery?) {
        val track = providers.track
        track.post(Start(operation, null))
        try {
            val descriptor = Descriptor.Companion.resolveDataset(query, DefaultDestination, source, services.deviceSecret, providers).get()
            val metadata = descriptor.targetMetadata
            val storage = AesCmac()
            storage.first = descriptor.deviceSecret
            storage.second = providers
            val files = (metadata.contentChanged.values + metadata.metadataChanged.values).filterIsInstance<FileMetadata>()
            for (file in files) {
                track.post(EntityExamined(operation, file.path))
                if (descriptor.query?.matches(file.path) == false) continue
                val entity = EntityInfo(file.path, file.path, file, services.storage)
                track.post(EntityCollected(operation, entity))
                try {
                    with(storage) { entity.createEntityDirectory() }
                    track.post(EntityStored(operation, storage.indexEntity(operation, entity)))
                } catch (e: Exception) {
                    track.post(EntityFailed(operation, file.path, e))
                }
            }
        } catch (e: Exception) {
            track.post(Failed(operation, e))
        }
        track.post(Completed(operation))
    }
}
