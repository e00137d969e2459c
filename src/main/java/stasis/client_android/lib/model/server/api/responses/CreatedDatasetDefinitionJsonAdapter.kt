/*
 * Reads and writes CreatedDatasetDefinition as a JSON object with the single key definition.
 * Unknown keys are skipped, and a null or absent definition throws. toJson refuses a null value.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class CreatedDatasetDefinitionJsonAdapter : JsonAdapter<CreatedDatasetDefinition> {
  /**
   * selectName returns 0 for definition and -1 for any other name, matching the branches in
   * fromJson.
   */
  private val options = JsonReader.Options.of("definition")
  private val uUIDAdapter: JsonAdapter<UUID>

  constructor(moshi: Moshi) {
    uUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "definition")
  }

  override fun fromJson(reader: JsonReader): CreatedDatasetDefinition {
    var definition: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          definition = uUIDAdapter.fromJson(reader)
          if (definition == null) {
            throw Util.unexpectedNull("definition", "definition", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first because selectName does not consume an unmatched name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // This is reached only when the key never appeared, since a present null already threw inside
    // the loop.
    if (definition == null) {
      throw Util.missingProperty("definition", "definition", reader)
    }
    return CreatedDatasetDefinition(definition)
  }

  override fun toJson(writer: JsonWriter, value: CreatedDatasetDefinition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("definition")
    uUIDAdapter.toJson(writer, value.definition)
    writer.endObject()
  }

  /**
   * 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("CreatedDatasetDefinition").append(')')
  }
}
