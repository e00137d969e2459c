package endpoints

import okhttp3.OkHttpClient
import storage.requests.StorageService

/** Makes a core node's client at an address, over [client] with [token]. */
class CoreClientFactory(private val client: OkHttpClient, private val token: () -> String?) {
    fun create(address: String): StorageService = StorageService(address, client, token)
}
