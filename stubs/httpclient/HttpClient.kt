/**
 * Stand-ins for OkHttp's client and form body under bare names (the form-body constructor is
 * internal to OkHttp, so it is a function here). The client's dispatcher is the Dispatcher copy in
 * ComponentHolder (kind 15).
 */
package httpclient

class HttpClient(val okHttp: okhttp3.OkHttpClient = okhttp3.OkHttpClient()) {
    val dispatcher = app.core.ComponentHolder(15)
}

/** `FormBody(encodedNames, encodedValues)`. */
fun FormBody(encodedNames: List<String>, encodedValues: List<String>): okhttp3.FormBody {
    val builder = okhttp3.FormBody.Builder()
    for (index in encodedNames.indices) builder.addEncoded(encodedNames[index], encodedValues[index])
    return builder.build()
}
