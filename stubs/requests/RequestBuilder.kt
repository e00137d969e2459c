/** Stand-in for OkHttp's Request.Builder under a bare name. */
package requests

typealias RequestBuilder = okhttp3.Request.Builder

@Suppress("UNUSED_PARAMETER")
fun RequestBuilder(kind: Int): okhttp3.Request.Builder = okhttp3.Request.Builder()
