/*
 * Converts DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret to and from a JSON
 * object with the integer fields "key_size" and "iv_size", both read and written through one Int
 * adapter. The JSON keys are snake_case while the Kotlin properties are keySize and ivSize, so
 * each error helper receives both names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_Encryption_DeviceSecretJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret>() {
  /**
   * A camelCase key such as "keySize" in the input does not match. It selects -1 and is skipped,
   * which then shows up as a missing property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key_size", "iv_size")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "keySize")

  override fun fromJson(reader: JsonReader):
      DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret {
    var keySize: Int? = null
    var ivSize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            keySize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keySize",
                "key_size", reader)
        }
        1 -> {
            ivSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ivSize", "iv_size",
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
    // For {"key_size":32,"iv_size":12} this builds keySize 32 and ivSize 12. For {"key_size":32}
    // it throws missingProperty naming ivSize and iv_size.
    return DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret(
        keySize = keySize ?: throw Util.missingProperty("keySize", "key_size", reader),
        ivSize = ivSize ?: throw Util.missingProperty("ivSize", "iv_size", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The snake_case keys written here match the options list, so fromJson reads this output back
    // to the same field values.
    writer.name("key_size")
    intAdapter.toJson(writer, value_.keySize)
    writer.name("iv_size")
    intAdapter.toJson(writer, value_.ivSize)
    writer.endObject()
  }

  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret").append(')') }
}
