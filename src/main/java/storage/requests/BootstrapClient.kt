package storage.requests

import app.core.CoroutineBlock
import app.store.Result
import json.AdapterFactory
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters

/**
 * Client of the device bootstrap endpoint of the server at [server]: it sends a bootstrap code and
 * its JSON parser reads the bootstrap parameters of the reply (CoroutineBlock state 11).
 */
class BootstrapClient(private val server: String = "", private val client: OkHttpClient = OkHttpClient()) {
    val json = AdapterFactory.moshi.newBuilder().build()

    /** Exchanges [code] for the device's bootstrap parameters; a refused code is the server's failure. */
    suspend fun execute(code: String): Result<DeviceBootstrapParameters> =
        Endpoint(server, client) { code }.call("PUT", "/v1/devices/bootstrap", ByteArray(0).toRequestBody()) { response ->
            CoroutineBlock(response, this, null, 11).invokeBody(Unit) as DeviceBootstrapParameters?
                ?: throw EndpointFailure("Expected response data but none was found")
        }
}
