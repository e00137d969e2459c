/** Stand-ins for OkHttp's internal client name, thread factory and header checks under a bare package. */
package httpinternal

import java.util.concurrent.ThreadFactory

object Util {
    @JvmField
    val clientName: String = "OkHttp"
}

class NamedThreadFactory(private val name: String, private val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}

/** OkHttp's internal header checks and lenient add (in _HeadersCommonKt), done through the public Headers.Builder. */
object HeadersCommon {
    /** Throws when the header name is empty or holds a disallowed character. */
    @JvmStatic
    fun headersCheckName(name: String) {
        okhttp3.Headers.Builder().add(name, "")
    }

    /** Throws when the value of the named header holds a disallowed character. */
    @JvmStatic
    fun headersCheckValue(value: String, name: String) {
        okhttp3.Headers.Builder().add(if (name.isEmpty()) "x" else name, value)
    }

    /** Adds the header without checking its value. */
    @JvmStatic
    fun addLenient(headers: okhttp3.Headers.Builder, name: String, value: String): okhttp3.Headers.Builder =
        headers.addUnsafeNonAscii(name, value)
}
