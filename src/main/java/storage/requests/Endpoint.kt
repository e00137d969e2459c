package storage.requests

import app.core.ComponentHolder
import app.store.Result
import com.squareup.moshi.JsonAdapter
import json.AdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure

/**
 * The HTTP plumbing of the server and core clients: requests to [address] (from the app's
 * settings) with the bearer token that [token] gives, run on the IO dispatcher. An unsuccessful
 * reply is ComponentHolder.checkResponse's failure (401 an AccessDeniedFailure, any other an EndpointFailure).
 */
internal class Endpoint(
    private val address: String,
    private val client: OkHttpClient,
    private val token: () -> String?
) {
    /** The reply that [read] makes of a successful response. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(method: String, path: String, body: RequestBody? = null, read: (Response) -> T): Result<T> =
        send(method, path, body, false, read) as Result<T>

    /** As [call], but a 404 reply gives null. */
    suspend fun <T> find(path: String, read: (Response) -> T): Result<T?> = send("GET", path, null, true, read)

    private suspend fun <T> send(method: String, path: String, body: RequestBody?, missing: Boolean, read: (Response) -> T): Result<T?> =
        withContext(Dispatchers.IO) {
            Result.catching {
                val request = Request.Builder().url(address.trimEnd('/') + path).method(method, body)
                token()?.let { request.header("Authorization", "Bearer $it") }
                client.newCall(request.build()).execute().use { response ->
                    if (response.code == 404 && missing) null
                    else read(ComponentHolder.checkResponse(response).get())
                }
            }
        }

    companion object {
        val moshi = AdapterFactory.moshi

        fun <T> JsonAdapter<T>.body(value: T): RequestBody = toJson(value).toRequestBody("application/json".toMediaType())

        fun <T> JsonAdapter<T>.read(response: Response): T =
            fromJson(response.body.source()) ?: throw EndpointFailure("Expected response data but none was found")
    }
}
