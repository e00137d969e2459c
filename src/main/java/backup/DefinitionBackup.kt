package backup

import android.content.Context
import app.collection.EntityFilter
import app.core.CoroutineBlock
import app.flow.FlowAdapter
import app.flow.LimitCollector
import app.flow.MappingFlow
import app.interop.InteropUtils
import app.metadata.DatasetMetadata
import app.metadata.EntityState
import app.metadata.ExistingEntity
import app.metadata.FileMetadata
import app.metadata.FilesystemMetadata
import app.metadata.NewEntity
import app.metadata.UpdatedEntity
import app.metadata.EntityMetadata as Metadata
import app.metrics.RendererVisitor
import app.rules.DispatchLambda
import app.rules.RuleItem
import app.rules.RuleOperation
import app.rules.toItem
import app.services.ClientServices
import app.store.Left
import app.store.Right
import app.state.Checkpointed
import app.state.EntityFailed
import app.state.EntityMetadata
import app.state.Failed
import app.state.Start
import app.text.DispatchFunction
import common.Settings
import compression.CompressionMethod
import entity.FileEntity
import fs.entity.FileMetadataSource
import java.io.IOException
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.Deflater
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import okio.GzipSink
import okio.buffer
import okio.cipherSink
import okio.sink
import okio.source
import scan.ScanRequest
import scanner.ScanConfig
import scanner.Scanner
import stasis.client_android.lib.model.core.Manifest
import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.persistence.rules.RuleEntityDatabase

/**
 * The backup of a definition (the services' [DatasetBackupAction]): its rules in the rules database
 * (its own and those for every definition) select its files; each new or changed file's content is
 * compressed, encrypted and pushed as one crate; the dataset metadata is pushed as its crate, and the
 * entry is created over them. The run is tracked by the services' backup [app.state.StateManager].
 */
class DefinitionBackup(private val context: Context, private val services: ClientServices) : DatasetBackupAction {
    private val providers = services.providers
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the backup off the main thread; false (nothing starts) when the definition has no rules. */
    override fun start(definition: DatasetDefinition): Boolean {
        val rules = runBlocking { RuleEntityDatabase.getInstance(context).ruleDao().get() }
            .filter { it.definition == null || it.definition == definition.id }
            .map { it.toItem() }
        if (rules.isEmpty()) return false
        scope.launch { run(UUID.randomUUID(), definition, rules) }
        return true
    }

    /**
     * The tracked events: Start (its parent is the definition), EntityTracked for each file examined
     * (by the manager's track), EntityMetadata for each file collected (with its crates), EntityFailed
     * for a rule or a file that failed, Failed when the run fails, and Checkpointed once the entry is
     * created (it marks the operation completed and has the states stored).
     *
     * The definition's latest entry gives each file's earlier metadata: a file whose checksum is
     * unchanged keeps its crates, and is existing (in the entry that holds it) when its metadata is
     * unchanged too (as stored: times in seconds), else updated in metadataChanged; a new or changed file is pushed into
     * contentChanged (MappingFlow kind 3 splits the two).
     */
    private suspend fun run(operation: UUID, definition: DatasetDefinition, rules: List<RuleItem>) {
        val track = providers.track
        track.post(Start(operation, definition.id))
        try {
            val api = providers.clients.getServerApi()
            val previous = api.latestEntry(definition.id, null).get()
            val earlier = previous?.let { api.datasetMetadata(it).get() }
            val specification = InteropUtils.collectSpecification(rules, Files::isRegularFile, FileSystems.getDefault())
            specification.failures.forEach { track.post(EntityFailed(operation, it.path, it.failure)) }
            val included = specification.entries.values.filter { it.operation == RuleOperation.Include }.map { it.file }
            val contentChanged = LinkedHashMap<Path, FileEntity>()
            val metadataChanged = LinkedHashMap<Path, FileEntity>()
            val changes = MappingFlow(contentChanged, 3, metadataChanged)
            val entities = LinkedHashMap<Path, EntityState>()
            for ((file, known) in scan(operation, included, earlier)) {
                try {
                    val (metadata, state) = when {
                        file.crates.isEmpty() -> push(definition, file).also { changes.emit(Left(FileEntity(file.path, it))) } to
                            (if (known == null) NewEntity else UpdatedEntity)
                        InteropUtils.encodeMetadata(file) == InteropUtils.encodeMetadata(known!!) ->
                            file to (earlier!!.filesystem.entities[file.path] as? ExistingEntity ?: ExistingEntity(previous!!.id))
                        else -> file.also { changes.emit(Right(FileEntity(file.path, it))) } to UpdatedEntity
                    }
                    entities[file.path] = state
                    track.post(EntityMetadata(operation, file.path, metadata))
                } catch (e: Exception) {
                    track.post(EntityFailed(operation, file.path, e))
                }
            }
            val metadata = DatasetMetadata(
                contentChanged.mapValues { it.value.metadata }, metadataChanged.mapValues { it.value.metadata }, FilesystemMetadata(entities),
            )
            val crate = UUID.randomUUID()
            @Suppress("UNCHECKED_CAST")
            val encrypted = withContext(
                Dispatchers.IO, CoroutineBlock(metadata, services.metadataSecret(crate), null, 7) as suspend CoroutineScope.() -> ByteString,
            )
            pushCrate(definition, crate, encrypted.size.toLong(), Buffer().write(encrypted))
            val device = api.currentId()
            val data = contentChanged.values.flatMap { (it.metadata as FileMetadata).crates.values }.toSet()
            api.createDatasetEntry(CreateDatasetEntry(definition.id, device, data, crate)).get()
            track.post(Checkpointed(operation))
        } catch (e: Exception) {
            track.post(Failed(operation, e))
        }
    }

    /**
     * The metadata of the included [paths], as a scan reads them: a [ScanRequest] of the [Scanner],
     * each path tracked and read by its reader with the file's metadata in [earlier] (a path that
     * can't be read fails); the files that the entity filter (no matcher: every entity) passes are
     * kept, each with its earlier metadata.
     */
    private suspend fun scan(operation: UUID, paths: List<Path>, earlier: DatasetMetadata?): List<Pair<FileMetadata, Metadata?>> {
        val files = mutableListOf<Pair<FileMetadata, Metadata?>>()
        val filter = DispatchFunction(-1, EntityFilter(null))
        val requests = FlowCollector<Any?> { request ->
            request as ScanRequest
            request.paths.forEach { path ->
                services.backups.track(operation, path)
                val known = earlier?.filesystem?.entities?.get(path)?.let { earlier.collect(path, providers.clients.getServerApi()) }
                val compression = DispatchLambda(providers.compression, 11, path)() as String
                val examined = FlowCollector<Any?> { value ->
                    val metadata = (value as Pair<*, *>).second
                    if (metadata is FileMetadata && filter.invoke(path, metadata) == true) files += metadata.copy(compression = compression) to known
                }
                try {
                    // A new file is read as the scan reads it; a known one with its earlier metadata (its crates kept when unchanged).
                    if (known == null) LimitCollector(examined, request.reader, request.settings).emit(path)
                    else examined.emit(path to request.reader.readPath(path, known, compression) { MessageDigest.getInstance("SHA-256") })
                } catch (e: IOException) {
                    providers.track.post(EntityFailed(operation, path, e))
                }
            }
        }
        FlowAdapter(0, listOf(paths)).collect(MappingFlow(requests, 2, Scanner(FileMetadataSource, ScanConfig(Settings(), null))))
        return files
    }

    /**
     * Pushes [file]'s content as its one crate, part 0 (`<path>__part=0`, as PartFileNames reads
     * it): compressed as its compression names (gzip, or none for a disabled extension), then
     * encrypted (AES-GCM) with the key and nonce the device secret gives for the crate's path and
     * the file's checksum, staged in a file. The file's metadata with its crate.
     */
    private suspend fun push(definition: DatasetDefinition, file: FileMetadata): FileMetadata {
        val part = Paths.get("${file.path}__part=0")
        val secret = services.deviceSecret.crateSecret(part, file.checksum)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret.key.toByteArray(), "AES"), GCMParameterSpec(128, secret.nonce.toByteArray()))
        val staged = providers.staging.createTempFile()
        try {
            withContext(Dispatchers.IO) {
                val encrypted = staged.sink().cipherSink(cipher)
                val compressed = when (RendererVisitor.compressionFor(file) as CompressionMethod) {
                    CompressionMethod.DEFLATE -> DeflaterSink(encrypted, Deflater())
                    CompressionMethod.GZIP -> GzipSink(encrypted)
                    CompressionMethod.NONE -> encrypted
                }
                compressed.buffer().use { out -> file.path.source().use { out.writeAll(it) } }
            }
            val crate = UUID.randomUUID()
            pushCrate(definition, crate, Files.size(staged), staged.source())
            return file.copy(crates = mapOf(part to crate))
        } finally {
            RendererVisitor.deleteFile(staged)
        }
    }

    /** Reserves room for a crate of the definition's copies on the core node and pushes its content. */
    private suspend fun pushCrate(definition: DatasetDefinition, crate: UUID, size: Long, content: okio.Source) {
        val device = providers.clients.getServerApi().currentId()
        content.use {
            providers.clients.getDiscoveryApi().push(Manifest(crate, size, definition.redundantCopies, device, device), it).get()
        }
    }
}
