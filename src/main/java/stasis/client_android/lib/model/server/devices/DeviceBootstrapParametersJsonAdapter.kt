/*
 * Reads and writes the top-level bootstrap parameters as JSON under the names authentication,
 * server_api, server_core and secrets. It holds no logic for the inner groups: each group is
 * handed to the adapter Moshi supplies for that nested class. fromJson fills one nullable local
 * per group as names match, skips unknown names with their values, and builds the result only
 * after the object closes. It throws if a group came back null or was absent. toJson writes the
 * four groups in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParametersJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters>() {
  /**
   * The indices here match the when branches in fromJson: 0 authentication, 1 server_api, 2
   * server_core, 3 secrets.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authentication", "server_api", "server_core", "secrets")

  /**
   * The nested adapters are fetched once, when this adapter is built, and are reused for every
   * read and write.
   */
  private val authenticationAdapter: JsonAdapter<DeviceBootstrapParameters.Authentication> = moshi.adapter(DeviceBootstrapParameters.Authentication::class.java, emptySet(), "authentication")
  private val serverApiAdapter: JsonAdapter<DeviceBootstrapParameters.ServerApi> = moshi.adapter(DeviceBootstrapParameters.ServerApi::class.java, emptySet(), "serverApi")
  private val serverCoreAdapter: JsonAdapter<DeviceBootstrapParameters.ServerCore> = moshi.adapter(DeviceBootstrapParameters.ServerCore::class.java, emptySet(), "serverCore")
  private val secretsConfigAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig> = moshi.adapter(DeviceBootstrapParameters.SecretsConfig::class.java, emptySet(), "secrets")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters {
    var authentication: DeviceBootstrapParameters.Authentication? = null
    var serverApi: DeviceBootstrapParameters.ServerApi? = null
    var serverCore: DeviceBootstrapParameters.ServerCore? = null
    var secrets: DeviceBootstrapParameters.SecretsConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The groups may appear in any order, and a group given twice keeps its later value.
      when (reader.selectName(options)) {
        // If a nested adapter yields null, the read stops here with the group's Kotlin and JSON
        // names instead of waiting for the end of the object.
        0 -> authentication = authenticationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authentication", "authentication", reader)
        1 -> serverApi = serverApiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverApi", "server_api", reader)
        2 -> serverCore = serverCoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverCore", "server_core", reader)
        3 -> secrets = secretsConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secrets", "secrets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent groups are checked in argument order, so only the first missing one is reported.
    return DeviceBootstrapParameters(
        authentication = authentication ?: throw Util.missingProperty("authentication", "authentication", reader),
        serverApi = serverApi ?: throw Util.missingProperty("serverApi", "server_api", reader),
        serverCore = serverCore ?: throw Util.missingProperty("serverCore", "server_core", reader),
        secrets = secrets ?: throw Util.missingProperty("secrets", "secrets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters?) {
    // A null value throws before beginObject, so the writer receives nothing.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("authentication")
    authenticationAdapter.toJson(writer, value_.authentication)
    writer.name("server_api")
    serverApiAdapter.toJson(writer, value_.serverApi)
    writer.name("server_core")
    serverCoreAdapter.toJson(writer, value_.serverCore)
    writer.name("secrets")
    secretsConfigAdapter.toJson(writer, value_.secrets)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters)"
}
