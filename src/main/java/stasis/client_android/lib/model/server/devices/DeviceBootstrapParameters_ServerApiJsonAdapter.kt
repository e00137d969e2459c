/*
 * Converts the server API part of the device bootstrap parameters to and from a JSON object with
 * url, user, user_salt and device. fromJson takes the fields in any order into nullable locals and
 * builds ServerApi only once all four are set. toJson writes the four fields in a fixed order. One
 * string adapter serves url and user_salt, and one UUID adapter serves user and device.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class DeviceBootstrapParameters_ServerApiJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.ServerApi>() {
  /**
   * selectName returns a name's position in this list, which is the number the when in fromJson
   * matches on, so reordering these names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "user", "user_salt", "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.ServerApi {
    var url: String? = null
    var user: UUID? = null
    var userSalt: String? = null
    var device: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> user = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        2 -> userSalt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userSalt", "user_salt", reader)
        3 -> device = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in turn, so {"url":"u","user":"..."} with no user_salt fails on userSalt
    // before device is looked at.
    return DeviceBootstrapParameters.ServerApi(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        userSalt = userSalt ?: throw Util.missingProperty("userSalt", "user_salt", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.ServerApi?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("user")
    uuidAdapter.toJson(writer, value_.user)
    writer.name("user_salt")
    stringAdapter.toJson(writer, value_.userSalt)
    writer.name("device")
    uuidAdapter.toJson(writer, value_.device)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.ServerApi)"
}
