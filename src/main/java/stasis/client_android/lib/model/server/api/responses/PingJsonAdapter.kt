/*
 * Reads and writes Ping as a JSON object with the single key id, using a UUID adapter from the
 * given Moshi. Other keys are skipped, and a null or missing id throws; toJson throws on a null
 * Ping.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class PingJsonAdapter : JsonAdapter<Ping> {
  private val options = JsonReader.Options.of("id")
  private val uUIDAdapter: JsonAdapter<UUID>

  constructor(moshi: Moshi) {
    uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "id")
  }

  override fun fromJson(reader: JsonReader): Ping {
    var id: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = uUIDAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A repeated id key keeps the last value; only a key that never appeared gets here.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    return Ping(id)
  }

  override fun toJson(writer: JsonWriter, value: Ping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * 26 is 21 for the prefix, 4 for Ping and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Ping").append(')')
  }
}
