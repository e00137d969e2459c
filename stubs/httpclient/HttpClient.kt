/**
 * Stand-ins for OkHttp's client, request, response and form body under bare names (the request and
 * form-body constructors are internal to OkHttp, so they are functions here).
 */
package httpclient

typealias HttpClient = okhttp3.OkHttpClient

/** `Request(builder)`: the request the builder describes. */
fun Request(builder: okhttp3.Request.Builder): okhttp3.Request = builder.build()

typealias Response = o9.y_2

/** `FormBody(encodedNames, encodedValues)`. */
fun FormBody(encodedNames: List<String>, encodedValues: List<String>): okhttp3.FormBody {
    val builder = okhttp3.FormBody.Builder()
    for (index in encodedNames.indices) builder.addEncoded(encodedNames[index], encodedValues[index])
    return builder.build()
}
