package storage.requests

import json.AdapterFactory

/** Client of the server's device bootstrap endpoint: its JSON parser reads the bootstrap parameters. */
class BootstrapClient {
    val json = g5.g0_2(AdapterFactory.moshi.newBuilder())
}
