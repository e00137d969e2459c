/*
 * Implements the server API over HTTP for the device given at construction. Each suspend member
 * builds a path under /v1 and goes through one shared Endpoint: with call, a non-success reply
 * becomes a failure; with find, a 404 becomes a null value. JSON bodies are written and read with
 * Moshi adapters, several of them built once per instance. An entry's metadata takes a longer
 * path: its crate is pulled from the core node, decoded and kept in the metadata repository, so
 * later lookups of the same entry id skip the network. The members that take a ContinuationFrame
 * start the matching suspend member with that frame as its completion.
 */
package storage.requests

import app.coroutines.ContinuationFrame
import endpoints.EndpointClient
import app.metadata.DatasetMetadata
import app.store.Failure
import app.store.MemoryCache
import app.store.Repository
import app.store.Result
import app.store.Success
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.time.Instant
import java.util.UUID
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.ByteString
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition
import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry
import stasis.client_android.lib.model.server.api.responses.CommandAsJson
import stasis.client_android.lib.model.server.api.responses.CreatedAnalyticsEntry
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetDefinition
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetEntry
import stasis.client_android.lib.model.server.api.responses.Ping
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import storage.requests.Endpoint.Companion.body
import storage.requests.Endpoint.Companion.read
import stasis.client_android.lib.model.server.commands.Command

/**
 * The server API client of device [self], on OkHttp and the app's Moshi, for the server at
 * [address] (from the app's settings). An entry's metadata is pulled from [core] and read by
 * [decodeMetadata] (decryption and decoding of the metadata crate) and kept in [metadata].
 */
class StorageRemote(
    address: String,
    private val self: UUID,
    client: OkHttpClient,
    token: () -> String?,
    private val core: StorageService,
    private val metadata: Repository<UUID, DatasetMetadata> = MemoryCache(),
    private val decodeMetadata: (DatasetEntry, ByteString) -> DatasetMetadata
) : StorageRepository, EndpointClient {
    /**
     * Endpoint asks token() again for every request, so a token that changes later applies to
     * later calls without rebuilding this object.
     */
    private val endpoint = Endpoint(address, client, token)
    private val moshi = Endpoint.moshi
    private val definition = moshi.adapter(DatasetDefinition::class.java)
    private val entry = moshi.adapter(DatasetEntry::class.java)

    /**
     * As a member, this listOf is chosen over the standard library's listOf for every call in this
     * class; it builds an adapter for a JSON array of T.
     */
    private fun <T> listOf(type: Class<T>): JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, type))

    override suspend fun datasetDefinitions(): Result<List<DatasetDefinition>> =
        endpoint.call("GET", "/v1/datasets/definitions/own") { listOf(DatasetDefinition::class.java).read(it) }

    suspend fun datasetDefinition(id: UUID): Result<DatasetDefinition> =
        endpoint.call("GET", "/v1/datasets/definitions/own/$id") { definition.read(it) }

    /**
     * The request is serialized before anything is sent; of the reply, only the new definition's
     * id is returned.
     */
    override suspend fun createDatasetDefinition(request: CreateDatasetDefinition): Result<UUID> =
        endpoint.call("POST", "/v1/datasets/definitions/own", moshi.adapter(CreateDatasetDefinition::class.java).body(request)) {
            moshi.adapter(CreatedDatasetDefinition::class.java).read(it).definition
        }

    /** The entries of a definition. */
    suspend fun datasetEntries(definition: UUID): Result<List<DatasetEntry>> =
        endpoint.call("GET", "/v1/datasets/entries/own/for-definition/$definition") { listOf(DatasetEntry::class.java).read(it) }

    /**
     * The parameter shadows the adapter field of the same name, hence this.entry for the adapter.
     */
    override suspend fun datasetEntry(entry: UUID): Result<DatasetEntry> =
        endpoint.call("GET", "/v1/datasets/entries/own/$entry") { this.entry.read(it) }

    /**
     * Goes through find, so a 404 gives Success(null) and not a failure. A null until leaves the
     * path ending in /latest; otherwise Instant's ISO-8601 text is appended as the until query
     * value without escaping.
     */
    override suspend fun latestEntry(definition: UUID, until: Instant?): Result<DatasetEntry?> =
        endpoint.find("/v1/datasets/entries/own/for-definition/$definition/latest" + (until?.let { "?until=$it" } ?: "")) {
            // Here entry is the adapter field, since no parameter shadows it.
            entry.read(it)
        }

    override suspend fun createDatasetEntry(request: CreateDatasetEntry): Result<UUID> =
        endpoint.call(
            "POST",
            "/v1/datasets/entries/own/for-definition/${request.definition}",
            moshi.adapter(CreateDatasetEntry::class.java).body(request)
        ) { moshi.adapter(CreatedDatasetEntry::class.java).read(it).entry }

    /**
     * The read block returns Unit and never touches the body, so any success reply gives
     * Success(Unit).
     */
    suspend fun deleteDatasetDefinition(id: UUID): Result<Unit> =
        endpoint.call("DELETE", "/v1/datasets/definitions/own/$id") { }

    suspend fun deleteDatasetEntry(id: UUID): Result<Unit> =
        endpoint.call("DELETE", "/v1/datasets/entries/own/$id") { }

    /** The entry's metadata: from [metadata] once it was pulled and decoded. */
    override suspend fun datasetMetadata(entry: DatasetEntry): Result<DatasetMetadata> =
        try {
            // getOrLoad runs pullMetadata only when nothing is kept for entry.id. An exception
            // raised while loading, or by the !! on a null value, is caught below and returned as
            // a Failure.
            Success(metadata.getOrLoad(entry.id) { pullMetadata(entry).get() }!!)
        } catch (e: Exception) {
            // Only Exception is caught, so an Error still escapes to the caller.
            Failure(e)
        }

    /**
     * The metadata crate is named by entry.metadata and not by the entry's id. A pull failure is
     * passed on with its exception unchanged.
     */
    private suspend fun pullMetadata(entry: DatasetEntry): Result<DatasetMetadata> =
        when (val crate = core.pull(entry.metadata)) {
            is Success -> Result.catching {
                // The core's find gives null on a 404, so a missing crate becomes this
                // EndpointFailure naming the crate id.
                val content = crate.value ?: throw EndpointFailure("Expected dataset metadata crate [${entry.metadata}] but none was found")
                // The whole crate is copied into memory before decodeMetadata sees it.
                decodeMetadata(entry, Buffer().apply { writeAll(content) }.readByteString())
            }
            is Failure -> Failure(crate.exception)
        }

    /**
     * The read block ignores the body: 200 gives true, 404 gives null and so false, and any other
     * status stays a failure.
     */
    override suspend fun needsUpdate(): Result<Boolean> =
        endpoint.find("/v1/devices/own/key") { true }.map { it != null }

    override suspend fun push(secret: ByteString): Result<Unit> =
        endpoint.call("PUT", "/v1/devices/own/key", secret.toRequestBody("application/octet-stream".toMediaType())) { }

    /**
     * The reply body is read whole as raw bytes, with no JSON decoding.
     */
    override suspend fun sync(): Result<ByteString> =
        endpoint.call("GET", "/v1/devices/own/key") { it.body.byteString() }

    /** The commands for this device after sequence id [lastSequenceId]. */
    suspend fun commands(lastSequenceId: Long?): Result<List<Command>> =
        endpoint.call("GET", "/v1/devices/own/commands" + (lastSequenceId?.let { "?last_sequence_id=$it" } ?: "")) { response ->
            listOf(CommandAsJson::class.java).read(response).map { it.toCommand() }
        }

    /**
     * The adapter is chosen by the entry's runtime class, so the fields of the concrete subclass
     * are written. If serializing throws, the Failure is returned and nothing is sent.
     */
    override suspend fun sendAnalyticsEntry(entry: AnalyticsEntry): Result<Unit> =
        when (val body = Result.catching { moshi.adapter(entry.javaClass).body(entry) }) {
            is Success -> endpoint.call("POST", "/v1/analytics", body.value) {
                // The reply is parsed only to check that it holds a created-entry object; its
                // content is then dropped.
                moshi.adapter(CreatedAnalyticsEntry::class.java).read(it)
                Unit
            }
            is Failure -> Failure(body.exception)
        }

    /** The server's instance id, once it answers. */
    suspend fun ping(): Result<UUID> =
        endpoint.call("GET", "/v1/service/ping") { moshi.adapter(Ping::class.java).read(it).id }

    /** The definition's latest entry, whenever it was created. */
    suspend fun latestEntry(definition: UUID): Result<DatasetEntry?> = latestEntry(definition, null)

    // The contract's compiled members, as the Java frames resume them.

    private fun resume(continuation: ContinuationFrame, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Always the device id given at construction; no request is made.
     */
    override fun currentId(): UUID = self

    /**
     * The block is started directly on the given frame, so the return value is either the block's
     * result or the suspension marker, after which the frame is resumed with the result.
     */
    override fun datasetDefinitions(continuation: ContinuationFrame): Any? = resume(continuation) { datasetDefinitions() }

    /**
     * A null id throws NullPointerException at the !! inside the block.
     */
    override fun datasetDefinition(id: UUID?, continuation: ContinuationFrame): Any? = resume(continuation) { datasetDefinition(id!!) }

    override fun datasetEntries(definition: UUID?, continuation: ContinuationFrame): Any? = resume(continuation) { datasetEntries(definition!!) }

    override fun datasetEntry(entry: UUID?, continuation: ContinuationFrame): Any? = resume(continuation) { datasetEntry(entry!!) }

    override fun latestEntry(definition: UUID?, until: Instant?, continuation: ContinuationFrame): Any? = resume(continuation) { latestEntry(definition!!, until) }

    override fun createDatasetEntry(request: CreateDatasetEntry?, continuation: ContinuationFrame): Any? =
        resume(continuation) { createDatasetEntry(request!!) }

    override fun datasetMetadata(entry: DatasetEntry?, continuation: ContinuationFrame): Any? = resume(continuation) { datasetMetadata(entry!!) }

    override fun push(secret: ByteString?, continuation: ContinuationFrame): Any? = resume(continuation) { push(secret!!) }

    override fun sync(continuation: ContinuationFrame): Any? = resume(continuation) { sync() }

    /**
     * No !! here, because a null lastSequenceId is allowed and just leaves the query off.
     */
    override fun commands(lastSequenceId: Long?, continuation: ContinuationFrame): Any? = resume(continuation) { commands(lastSequenceId) }
}
