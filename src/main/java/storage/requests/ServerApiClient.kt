package storage.requests

import app.metadata.DatasetMetadata
import app.store.Result
import java.time.Instant
import java.util.UUID
import okio.ByteString
import stasis.client_android.lib.model.server.api.requests.CreateDatasetDefinition
import stasis.client_android.lib.model.server.api.requests.CreateDatasetEntry
import stasis.client_android.lib.model.server.datasets.DatasetDefinition
import stasis.client_android.lib.model.server.datasets.DatasetEntry
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/**
 * The server API as the app's Kotlin code calls it: dataset definitions and entries, the
 * metadata of an entry, the device secret kept on the server, analytics. [StorageRepository] is
 * this contract with its compiled members; [StorageRemote] implements it.
 */
interface ServerApiClient {
    suspend fun datasetDefinitions(): Result<List<DatasetDefinition>>

    /** The id of the created definition. */
    suspend fun createDatasetDefinition(request: CreateDatasetDefinition): Result<UUID>

    suspend fun datasetEntry(entry: UUID): Result<DatasetEntry>

    /** The definition's latest entry created until [until] (any time when null), or null. */
    suspend fun latestEntry(definition: UUID, until: Instant?): Result<DatasetEntry?>

    /** The id of the created entry. */
    suspend fun createDatasetEntry(request: CreateDatasetEntry): Result<UUID>

    suspend fun datasetMetadata(entry: DatasetEntry): Result<DatasetMetadata>

    /** Whether the server keeps a copy of the device secret (which then follows each change). */
    suspend fun needsUpdate(): Result<Boolean>

    /** The device secret kept on the server. */
    suspend fun sync(): Result<ByteString>

    suspend fun sendAnalyticsEntry(entry: AnalyticsEntry): Result<Unit>
}
