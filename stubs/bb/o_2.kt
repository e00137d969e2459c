package bb

import okhttp3.OkHttpClient
import storage.requests.StorageService

/** Stand-in for the scrambled core-client factory (`l`): a core node's client at an address, over [client] with [token]. */
class o_2(private val client: OkHttpClient, private val token: () -> String?) {
    fun l(address: String): StorageService = StorageService(address, client, token)
}
