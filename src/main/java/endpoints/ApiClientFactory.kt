package endpoints

import stasis.client_android.lib.model.server.datasets.DatasetEntry
import app.metadata.DatasetMetadata
import app.store.Repository
import java.util.UUID
import okhttp3.OkHttpClient
import okio.ByteString
import storage.requests.StorageRemote
import storage.requests.StorageService

/** Makes the server API's client at an address, with its core node's client (metadata kept in [metadata]). */
class ApiClientFactory(
    private val self: UUID,
    private val client: OkHttpClient,
    private val token: () -> String?,
    private val metadata: Repository<UUID, DatasetMetadata>,
    private val decodeMetadata: (DatasetEntry, ByteString) -> DatasetMetadata,
) {
    fun create(address: String, core: StorageService): StorageRemote = StorageRemote(address, self, client, token, core, metadata, decodeMetadata)
}
