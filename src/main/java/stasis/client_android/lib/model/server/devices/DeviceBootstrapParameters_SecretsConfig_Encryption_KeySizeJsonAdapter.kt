/*
 * Converts the encryption key size of the device bootstrap parameters to and from a JSON object
 * with one field, key_size. fromJson walks every name in the object, keeps the last key_size value
 * it meets and skips all other names, while toJson always writes exactly that one field.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_Encryption_KeySizeJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key_size")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "keySize")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize {
    var keySize: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null key_size fails the read here, before the missing-field check below is reached.
        0 -> keySize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keySize", "key_size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no key_size at all, as in {"size":32}, keySize is still null here, so missingProperty
    // throws a JsonDataException naming both keySize and key_size.
    return DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize(
        keySize = keySize ?: throw Util.missingProperty("keySize", "key_size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("key_size")
    intAdapter.toJson(writer, value_.keySize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize)"
}
