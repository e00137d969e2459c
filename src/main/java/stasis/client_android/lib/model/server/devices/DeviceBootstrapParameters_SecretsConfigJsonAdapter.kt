/*
 * Reads and writes DeviceBootstrapParameters.SecretsConfig as a JSON object holding two nested
 * values, "derivation" and "encryption". Each nested value goes to the adapter Moshi supplies for
 * its type, so this class handles only the outer braces, key matching and required-field checks.
 * Both keys are required when reading, and unknown keys are skipped.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig>() {
  /**
   * Index order matters: selectName yields 0 for "derivation" and 1 for "encryption".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("derivation", "encryption")

  /**
   * Looked up once at construction and reused; the last argument is the field name Moshi uses in
   * its error messages.
   */
  private val derivationAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation> =
      moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Derivation::class.java, emptySet(),
      "derivation")

  private val encryptionAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption> =
      moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Encryption::class.java, emptySet(),
      "encryption")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig {
    var derivation: DeviceBootstrapParameters.SecretsConfig.Derivation? = null
    var encryption: DeviceBootstrapParameters.SecretsConfig.Encryption? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            derivation = derivationAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("derivation", "derivation", reader)
        }
        1 -> {
            encryption = encryptionAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("encryption", "encryption", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its whole value, however deeply nested, leaves the reader
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceBootstrapParameters.SecretsConfig(
        derivation = derivation ?: throw Util.missingProperty("derivation", "derivation", reader),
        encryption = encryption ?: throw Util.missingProperty("encryption", "encryption", reader)
    )
  }

  /**
   * A null top-level value throws, so callers wanting nulls must wrap this adapter with
   * nullSafe(). Keys are written in a fixed order, derivation then encryption.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("derivation")
    derivationAdapter.toJson(writer, value_.derivation)
    writer.name("encryption")
    encryptionAdapter.toJson(writer, value_.encryption)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("DeviceBootstrapParameters.SecretsConfig").append(')') }
}
