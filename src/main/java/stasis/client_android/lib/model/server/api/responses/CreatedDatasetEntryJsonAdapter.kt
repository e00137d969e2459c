/*
 * Reads and writes CreatedDatasetEntry as a one-key JSON object under entry. Unknown keys are
 * ignored, a null or missing entry throws, and writing a null value throws.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class CreatedDatasetEntryJsonAdapter : JsonAdapter<CreatedDatasetEntry> {
  private val options = JsonReader.Options.of("entry")
  private val uUIDAdapter: JsonAdapter<UUID>

  /**
   * Moshi ships no UUID adapter, so the Moshi passed in must provide one or construction fails
   * here.
   */
  constructor(moshi: Moshi) {
    uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "entry")
  }

  override fun fromJson(reader: JsonReader): CreatedDatasetEntry {
    var entry: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entry = uUIDAdapter.fromJson(reader)
          if (entry == null) {
            throw Util.unexpectedNull("entry", "entry", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so both the name and its value are
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (entry == null) {
      throw Util.missingProperty("entry", "entry", reader)
    }
    return CreatedDatasetEntry(entry)
  }

  override fun toJson(writer: JsonWriter, value: CreatedDatasetEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entry")
    uUIDAdapter.toJson(writer, value.entry)
    writer.endObject()
  }

  /**
   * 41 is 21 + 19 + 1 for the prefix, class name and closing parenthesis, which is the label's
   * exact length.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CreatedDatasetEntry").append(')')
  }
}
