/*
 * Reads and writes the authentication-derivation settings inside secrets: an enabled flag, a
 * secret size, an iteration count and a salt prefix. One int adapter serves both secretSize and
 * iterations, and separate adapters handle the boolean and the string. fromJson stores each value
 * by the position of its JSON name in options, skips unknown names, and builds the settings only
 * after the object closes. A field that is null or never appeared throws with its Kotlin and JSON
 * names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_Derivation_AuthenticationJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "secret_size", "iterations", "salt_prefix")

  /**
   * This adapter is requested with the primitive boolean class, so enabled is read as a JSON true
   * or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")
  /**
   * This one int adapter, requested under the name secretSize, also reads and writes iterations.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "secretSize")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "saltPrefix")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication {
    var enabled: Boolean? = null
    var secretSize: Int? = null
    var iterations: Int? = null
    var saltPrefix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow options: 0 enabled, 1 secret_size, 2 iterations, 3 salt_prefix.
      // Unknown names fall to -1 and are skipped with their values.
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        1 -> secretSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretSize", "secret_size", reader)
        2 -> iterations = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iterations", "iterations", reader)
        3 -> saltPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saltPrefix", "salt_prefix", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are checked in argument order; for example, with both enabled and iterations
    // missing, the error names enabled.
    return DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        secretSize = secretSize ?: throw Util.missingProperty("secretSize", "secret_size", reader),
        iterations = iterations ?: throw Util.missingProperty("iterations", "iterations", reader),
        saltPrefix = saltPrefix ?: throw Util.missingProperty("saltPrefix", "salt_prefix", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // The fields are written in options order, under their snake_case names.
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("secret_size")
    intAdapter.toJson(writer, value_.secretSize)
    writer.name("iterations")
    intAdapter.toJson(writer, value_.iterations)
    writer.name("salt_prefix")
    stringAdapter.toJson(writer, value_.saltPrefix)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication)"
}
