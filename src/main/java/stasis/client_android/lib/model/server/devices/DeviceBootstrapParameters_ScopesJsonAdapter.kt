/*
 * Converts DeviceBootstrapParameters.Scopes to and from a JSON object with the string fields "api"
 * and "core", using one string adapter for both. Reading keeps each field in a nullable local and
 * builds the object only after the closing brace, so key order in the input does not matter.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_ScopesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.Scopes>() {
  /**
   * Position in this list is what selectName returns: 0 for "api" and 1 for "core", matching the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api", "core")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "api")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.Scopes {
    var api: String? = null
    var core: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here rather than being stored.
            api = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api", reader)
        }
        1 -> {
            core = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("core", "core",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and throws missingProperty; a repeated key
    // keeps its last value.
    return DeviceBootstrapParameters.Scopes(
        api = api ?: throw Util.missingProperty("api", "api", reader),
        core = core ?: throw Util.missingProperty("core", "core", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.Scopes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api")
    stringAdapter.toJson(writer, value_.api)
    writer.name("core")
    stringAdapter.toJson(writer, value_.core)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DeviceBootstrapParameters.Scopes").append(')') }
}
