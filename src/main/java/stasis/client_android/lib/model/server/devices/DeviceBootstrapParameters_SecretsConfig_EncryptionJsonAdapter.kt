/*
 * Reads and writes the encryption key-size settings inside secrets: one KeySize object for file
 * keys, one for metadata keys, and a DeviceSecret object that carries both a key size and an IV
 * size. The nested objects are read and written by Moshi adapters for those classes, and this
 * adapter only routes them by name. fromJson stores each group by its position in options and
 * skips unknown names. After the object closes, it throws if a group was null or absent.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBootstrapParameters_SecretsConfig_EncryptionJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "metadata", "device_secret")

  /**
   * One KeySize adapter, requested under the name file, serves both file and metadata, since they
   * share a type.
   */
  private val keySizeAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize> = moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize::class.java, emptySet(), "file")
  private val deviceSecretAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret> = moshi.adapter(DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret::class.java, emptySet(), "deviceSecret")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption {
    var file: DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize? = null
    var metadata: DeviceBootstrapParameters.SecretsConfig.Encryption.KeySize? = null
    var deviceSecret: DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow options: 0 file, 1 metadata, 2 device_secret. A group given
      // twice keeps its later value.
      when (reader.selectName(options)) {
        0 -> file = keySizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file", "file", reader)
        1 -> metadata = keySizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
        2 -> deviceSecret = deviceSecretAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceSecret", "device_secret", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent groups are checked in argument order; for example, if both metadata and device_secret
    // are missing, the error names metadata.
    return DeviceBootstrapParameters.SecretsConfig.Encryption(
        file = file ?: throw Util.missingProperty("file", "file", reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        deviceSecret = deviceSecret ?: throw Util.missingProperty("deviceSecret", "device_secret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.SecretsConfig.Encryption?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // The groups are written in options order, and device_secret goes under its snake_case name.
    writer.name("file")
    keySizeAdapter.toJson(writer, value_.file)
    writer.name("metadata")
    keySizeAdapter.toJson(writer, value_.metadata)
    writer.name("device_secret")
    deviceSecretAdapter.toJson(writer, value_.deviceSecret)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption)"
}
