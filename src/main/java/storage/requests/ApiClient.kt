package storage.requests

import json.AdapterFactory

/** Client of the server API: its JSON parser reads the API's replies. */
class ApiClient {
    val json = AdapterFactory.moshi.newBuilder().build()
}
