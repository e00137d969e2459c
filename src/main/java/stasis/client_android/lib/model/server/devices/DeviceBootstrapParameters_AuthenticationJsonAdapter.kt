/*
 * Reads and writes the authentication group of the bootstrap parameters. The token endpoint,
 * client id and client secret are strings, and the scopes are a nested object. A single string
 * adapter serves all three strings, while the scopes go through the Moshi adapter for Scopes.
 * fromJson collects values by their JSON name, skips unknown names, and builds the group after the
 * object closes. A null or absent field throws with both its Kotlin and snake_case names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_AuthenticationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.Authentication>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token_endpoint", "client_id", "client_secret", "scopes")

  /**
   * This adapter is requested under the name tokenEndpoint but is also used for clientId and
   * clientSecret.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tokenEndpoint")
  private val scopesAdapter: JsonAdapter<DeviceBootstrapParameters.Scopes> = moshi.adapter(DeviceBootstrapParameters.Scopes::class.java, emptySet(), "scopes")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.Authentication {
    var tokenEndpoint: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var scopes: DeviceBootstrapParameters.Scopes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow options: 0 token_endpoint, 1 client_id, 2 client_secret, 3
      // scopes. A repeated name keeps its later value.
      when (reader.selectName(options)) {
        0 -> tokenEndpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenEndpoint", "token_endpoint", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
        2 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "client_secret", reader)
        3 -> scopes = scopesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scopes", "scopes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing field is checked in argument order, so if several are absent only the first is
    // named.
    return DeviceBootstrapParameters.Authentication(
        tokenEndpoint = tokenEndpoint ?: throw Util.missingProperty("tokenEndpoint", "token_endpoint", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
        scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.Authentication?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Fields are written in the same order as options.
    writer.name("token_endpoint")
    stringAdapter.toJson(writer, value_.tokenEndpoint)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("scopes")
    scopesAdapter.toJson(writer, value_.scopes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.Authentication)"
}
