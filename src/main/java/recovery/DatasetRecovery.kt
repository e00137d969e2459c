package recovery

import app.backup.model.AesCmac
import app.backup.model.Descriptor
import app.backup.model.Providers
import app.core.CoroutineBlock
import app.entity.EntityInfo
import app.metadata.DatasetMetadata
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.model.DefaultDestination
import app.pipeline.TargetConfig
import app.services.ClientServices
import app.state.Completed
import app.state.EntityFailed
import app.state.EntityMetadata
import app.state.EntityStored
import app.state.Failed
import app.state.Start
import common.TimestampFormatter
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Entity
import paths.PathQuery

/**
 * The recovery of a dataset entry (the recover screen's run): [app.shared.PlatformCrypto.resolveDataset]
 * finds the entry ([app.backup.model.WithDefinition]: the latest of a definition, or the latest
 * until a time; [app.backup.model.WithEntry]: the chosen one) and its metadata; every file of the
 * entry that the query matches, those kept from earlier entries too, is collected
 * ([tls.protocols.AlpnCodec.collectEntities]), written back to its own path by
 * [app.storage.EntityStorage.indexEntity], its crates pulled from the core node, and given its
 * permissions, owner, group and times back (CoroutineBlock kind 9). The run is tracked by the
 * services' recovery manager.
 */
class DatasetRecovery(private val services: ClientServices) {
    private val providers = services.providers.let { Providers(it.staging, it.compression, it.clients, services.recoveries) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the recovery off the main thread; its operation's id. */
    fun start(source: TimestampFormatter, query: PathQuery?): UUID =
        UUID.randomUUID().also { operation -> scope.launch { run(operation, source, query) } }

    /**
     * The tracked events: Start, EntityExamined and EntityCollected for each collected file (posted
     * by [AesCmac.observeOperation] over the collected files), EntityStored once it is written back
     * (indexEntity posts OperationStarted before), EntityMetadata once its attributes are applied,
     * EntityFailed for a file that failed, Failed when the run fails, and Completed at its end.
     */
    private suspend fun run(operation: UUID, source: TimestampFormatter, query: PathQuery?) {
        val track = providers.track
        track.post(Start(operation, null))
        try {
            val descriptor = Descriptor.Companion.resolveDataset(query, DefaultDestination, source, services.deviceSecret, providers).get()
            val files = TargetConfig.DEFAULT_POOL.collectEntities(
                descriptor.targetMetadata, { path, _ -> descriptor.query?.matches(path) != false }, providers.clients.getServerApi(),
            ).filterIsInstance<FileMetadata>().associateBy { it.path }
            val storage = AesCmac()
            storage.first = descriptor.deviceSecret
            storage.second = providers
            storage.third = TargetConfig(DatasetMetadata(files, emptyMap(), FilesystemMetadata(files.mapValues { NewEntity })), null, null, null, providers.clients)
            storage.observeOperation(operation).collect { entity ->
                val file = (entity as Entity).metadata as FileMetadata
                try {
                    val info = EntityInfo(file.path, file.path, file, services.storage)
                    with(storage) { info.createEntityDirectory() }
                    track.post(EntityStored(operation, storage.indexEntity(operation, info)))
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.IO, CoroutineBlock(file.path, file, null, 9) as suspend CoroutineScope.() -> Any?)
                    track.post(EntityMetadata(operation, file.path, file))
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
