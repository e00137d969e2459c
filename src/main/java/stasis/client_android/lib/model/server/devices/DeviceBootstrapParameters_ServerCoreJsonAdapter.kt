/*
 * Converts the core server part of the device bootstrap parameters, an address and a node id, to
 * and from a JSON object with address and node_id. fromJson reads the fields in any order, skips
 * unknown names, and lets a repeated field overwrite its earlier value. toJson writes both fields
 * in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

class DeviceBootstrapParameters_ServerCoreJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceBootstrapParameters.ServerCore>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "node_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")
  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "nodeId")

  override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.ServerCore {
    var address: String? = null
    var nodeId: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        1 -> nodeId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "node_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"address":"a"} reaches here with nodeId still null, so missingProperty
    // reports the property under both its Kotlin and JSON names.
    return DeviceBootstrapParameters.ServerCore(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        nodeId = nodeId ?: throw Util.missingProperty("nodeId", "node_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeviceBootstrapParameters.ServerCore?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    // The JSON name node_id is written, not the Kotlin name nodeId, so fromJson can read the
    // output back.
    writer.name("node_id")
    uuidAdapter.toJson(writer, value_.nodeId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.ServerCore)"
}
