/*
 * Reads and writes the encryption-derivation settings inside secrets: a secret size, an iteration
 * count and a salt prefix. It has the same shape as the authentication-derivation adapter, minus
 * the enabled flag. fromJson matches each JSON name to its position in options, stores the value
 * in a nullable local, skips unknown names, and builds the settings only after the object closes.
 * A null or missing field throws with its Kotlin and JSON names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_Derivation_EncryptionJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("secret_size", "iterations", "salt_prefix")

  /**
   * This int adapter is shared by secretSize and iterations.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "secretSize")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "saltPrefix")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption {
    var secretSize: Int? = null
    var iterations: Int? = null
    var saltPrefix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow options: 0 secret_size, 1 iterations, 2 salt_prefix. A repeated
      // name keeps its later value.
      when (reader.selectName(options)) {
        0 -> secretSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretSize", "secret_size", reader)
        1 -> iterations = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iterations", "iterations", reader)
        2 -> saltPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saltPrefix", "salt_prefix", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are checked in argument order, so only the first missing one is named.
    return DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption(
        secretSize = secretSize ?: throw Util.missingProperty("secretSize", "secret_size", reader),
        iterations = iterations ?: throw Util.missingProperty("iterations", "iterations", reader),
        saltPrefix = saltPrefix ?: throw Util.missingProperty("saltPrefix", "salt_prefix", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // The fields are written in options order.
    writer.name("secret_size")
    intAdapter.toJson(writer, value_.secretSize)
    writer.name("iterations")
    intAdapter.toJson(writer, value_.iterations)
    writer.name("salt_prefix")
    stringAdapter.toJson(writer, value_.saltPrefix)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption)"
}
