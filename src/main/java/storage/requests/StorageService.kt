package storage.requests

import app.core.CoroutineBlock
import app.store.Failure
import endpoints.EndpointClient
import app.store.Result
import app.store.Success
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.Source
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.model.core.CrateStorageRequest
import stasis.client_android.lib.model.core.CrateStorageReservation
import stasis.client_android.lib.model.core.Manifest
import storage.requests.Endpoint.Companion.body

/**
 * The client of a core storage node at [address] (from the app's settings): reserves room for a
 * crate, pushes its content against the reservation, and pulls it back.
 */
class StorageService(address: String, client: OkHttpClient, token: () -> String?) : EndpointClient {
    private val endpoint = Endpoint(address, client, token)
    private val requests = Endpoint.moshi.adapter(CrateStorageRequest::class.java)
    private val api = ApiClient()

    /** Reserves room for a crate; CoroutineBlock state 12 reads the reservation. */
    suspend fun reserve(request: CrateStorageRequest): Result<CrateStorageReservation> =
        endpoint.call("PUT", "/v1/reservations", requests.body(request)) { response ->
            CoroutineBlock(response, api, null, 12).invokeBody(Unit) as CrateStorageReservation?
                ?: throw EndpointFailure("Expected response data but none was found")
        }

    /** Pushes the crate's content against a reservation made for it. */
    suspend fun storeReserved(manifest: Manifest, content: Source, reservation: CrateStorageReservation): Result<Unit> {
        val bytes = Buffer().apply { writeAll(content) }.readByteString()
        return endpoint.call(
            "PUT",
            "/v1/crates/${manifest.crate}?reservation=${reservation.id}",
            bytes.toRequestBody("application/octet-stream".toMediaType())
        ) { }
    }

    /** Pushes a crate: reserves room for it, then stores its content there. */
    suspend fun push(manifest: Manifest, content: Source): Result<Unit> =
        when (val reservation = reserve(CrateStorageRequest(manifest))) {
            is Success -> storeReserved(manifest, content, reservation.value)
            is Failure -> Failure(reservation.exception)
        }

    /** Pulls a crate's content; null when the node has no such crate. */
    suspend fun pull(crate: UUID): Result<Source?> =
        endpoint.find("/v1/crates/$crate") { response -> Buffer().apply { writeAll(response.body.source()) } }
}
