/*
 * Maps DeviceBootstrapParameters.SecretsConfig.Derivation to and from a JSON object with nested
 * "encryption" and "authentication" values, each handled by a per-type adapter obtained from Moshi
 * at construction. fromJson accepts the keys in any order, holds matches in locals and fails if
 * either is null or absent. toJson writes both keys in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_DerivationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("encryption", "authentication")

  private val encryptionAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption>
      =
      moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption::class.java,
      emptySet(), "encryption")

  private val authenticationAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication>
      =
      moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication::class.java,
      emptySet(), "authentication")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation {
    var encryption: DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption? = null
    var authentication: DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null result from the nested adapter, as for a JSON null, is rejected here with
            // unexpectedNull.
            encryption = encryptionAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("encryption", "encryption", reader)
        }
        1 -> {
            authentication = authenticationAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("authentication", "authentication", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For {"encryption":{...},"authentication":{...},"extra":[1,2]}, "extra" selects -1, so
          // its name and array are skipped and the other two keys still produce the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the input {"encryption":{...}} alone, authentication is still null here and
    // missingProperty is thrown for it.
    return DeviceBootstrapParameters.SecretsConfig.Derivation(
        encryption = encryption ?: throw Util.missingProperty("encryption", "encryption", reader),
        authentication = authentication ?: throw Util.missingProperty("authentication", "authentication", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig.Derivation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encryption")
    encryptionAdapter.toJson(writer, value_.encryption)
    writer.name("authentication")
    authenticationAdapter.toJson(writer, value_.authentication)
    writer.endObject()
  }

  /**
   * The capacity fits the output exactly: 21 characters of prefix, 50 of type name and 1 closing
   * parenthesis make 72.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("DeviceBootstrapParameters.SecretsConfig.Derivation").append(')') }
}
