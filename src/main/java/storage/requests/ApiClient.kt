package storage.requests

import com.squareup.moshi.Moshi

/** Client of the server API: its JSON parser reads the API's replies. */
class ApiClient {
    val json = g5.g0_2(Moshi.Builder())
}
