package bb

import stasis.client_android.lib.model.server.datasets.DatasetEntry
import app.metadata.DatasetMetadata
import app.store.Repository
import java.util.UUID
import okhttp3.OkHttpClient
import okio.ByteString
import storage.requests.StorageRemote
import storage.requests.StorageService

/** Stand-in for the scrambled server-API client factory (`k`): the API at an address, with its core node's client (metadata kept in [metadata]). */
class p_2(
    private val self: UUID,
    private val client: OkHttpClient,
    private val token: () -> String?,
    private val metadata: Repository<UUID, DatasetMetadata>,
    private val decodeMetadata: (DatasetEntry, ByteString) -> DatasetMetadata,
) {
    fun k(address: String, core: StorageService): StorageRemote = StorageRemote(address, self, client, token, core, metadata, decodeMetadata)
}
