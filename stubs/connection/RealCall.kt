/**
 * Stand-ins for OkHttp's internal RealCall and AsyncCall under a bare package: a call of the real
 * client whose enqueue goes through the bare client's dispatcher (ComponentHolder kind 15); and the
 * list of calls that dispatcher promotes in one pass.
 */
package connection

import httpclient.HttpClient
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request

class RealCall(
    val client: HttpClient,
    val originalRequest: Request,
    private val delegate: Call = client.okHttp.newCall(originalRequest)
) : Call by delegate {
    override fun enqueue(responseCallback: Callback) =
        client.dispatcher.promoteAndExecute(enqueuedCall = AsyncCall(this, responseCallback))

    @Suppress("UNUSED_PARAMETER")
    fun noMoreExchanges(e: IOException?) = cancel()
}

class AsyncCall(@JvmField val call: RealCall, @JvmField val responseCallback: Callback) : Runnable {
    @Volatile
    @JvmField
    var callsPerHost = AtomicInteger(0)

    override fun run() {
        try {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                responseCallback.onFailure(call, e)
                return
            }
            responseCallback.onResponse(call, response)
        } finally {
            call.client.dispatcher.promoteAndExecute(finishedCall = this)
        }
    }
}

class PromotedCalls(@JvmField val calls: List<Any?>)
