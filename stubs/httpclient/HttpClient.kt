/**
 * Stand-ins for OkHttp's client, request, response and form body under bare names (the request and
 * form-body constructors are internal to OkHttp, so they are functions here). The client's
 * dispatcher is the Dispatcher copy in ComponentHolder (kind 15).
 */
package httpclient

class HttpClient(val okHttp: okhttp3.OkHttpClient = okhttp3.OkHttpClient()) {
    val dispatcher = app.core.ComponentHolder(15)
}

/** `Request(builder)`: the request the builder describes. */
fun Request(builder: okhttp3.Request.Builder): okhttp3.Request = builder.build()

typealias Response = o9.y_2

/** `FormBody(encodedNames, encodedValues)`. */
fun FormBody(encodedNames: List<String>, encodedValues: List<String>): okhttp3.FormBody {
    val builder = okhttp3.FormBody.Builder()
    for (index in encodedNames.indices) builder.addEncoded(encodedNames[index], encodedValues[index])
    return builder.build()
}
