/** Stand-ins for OkHttp's internal client name and thread factory under a bare package. */
package httpinternal

import java.util.concurrent.ThreadFactory

object Util {
    @JvmField
    val clientName: String = "OkHttp"
}

class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}
