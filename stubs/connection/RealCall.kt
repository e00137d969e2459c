/** Stand-in for OkHttp's internal RealCall under a bare name: a holder of the real call. */
package connection

import java.io.IOException

class RealCall(val client: okhttp3.OkHttpClient, val originalRequest: okhttp3.Request) {
    val call: okhttp3.Call = client.newCall(originalRequest)

    @Suppress("UNUSED_PARAMETER")
    fun noMoreExchanges(e: IOException?) = call.cancel()
}
