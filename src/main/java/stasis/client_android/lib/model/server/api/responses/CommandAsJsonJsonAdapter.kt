/*
 * Converts CommandAsJson to and from a JSON object with snake_case keys, using per-field adapters
 * fetched once from Moshi in the constructor. fromJson takes the keys in any order and skips
 * unknown ones. It throws as soon as a required field holds JSON null, and after the object closes
 * it throws for any required field that never appeared; only target may be absent or null. toJson
 * writes the five keys in a fixed order.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant
import java.util.UUID

internal class CommandAsJsonJsonAdapter : JsonAdapter<CommandAsJson> {
  /**
   * Each name's position is the index that selectName returns, so this order must match the when
   * branches in fromJson; -1 means no name matched.
   */
  private val options = JsonReader.Options.of("sequence_id", "source", "target", "parameters", "created")
  private val longAdapter: JsonAdapter<Long>
  private val stringAdapter: JsonAdapter<String>
  private val nullableUUIDAdapter: JsonAdapter<UUID?>
  private val commandParametersAsJsonAdapter: JsonAdapter<CommandAsJson.CommandParametersAsJson>
  private val instantAdapter: JsonAdapter<Instant>

  /**
   * Moshi has no built-in UUID or Instant adapter, so the Moshi passed in must supply both or the
   * adapter lookup throws here.
   */
  constructor(moshi: Moshi) {
    longAdapter = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sequenceId")
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "source")
    nullableUUIDAdapter = moshi.adapter(UUID::class.java, emptySet(), "target")
    commandParametersAsJsonAdapter = moshi.adapter(CommandAsJson.CommandParametersAsJson::class.java, emptySet(), "parameters")
    instantAdapter = moshi.adapter(Instant::class.java, emptySet(), "created")
  }

  override fun fromJson(reader: JsonReader): CommandAsJson {
    // Each local starts as null so that a field never seen can be detected after the loop; a
    // repeated key overwrites the earlier value.
    var sequenceId: Long? = null
    var source: String? = null
    var target: UUID? = null
    var parameters: CommandAsJson.CommandParametersAsJson? = null
    var created: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sequenceId = longAdapter.fromJson(reader)
          if (sequenceId == null) {
            throw Util.unexpectedNull("sequenceId", "sequence_id", reader)
          }
        }
        1 -> {
          source = stringAdapter.fromJson(reader)
          if (source == null) {
            throw Util.unexpectedNull("source", "source", reader)
          }
        }
        // There is no null check here, so an explicit null and a missing key both leave target
        // null.
        2 -> target = nullableUUIDAdapter.fromJson(reader)
        3 -> {
          parameters = commandParametersAsJsonAdapter.fromJson(reader)
          if (parameters == null) {
            throw Util.unexpectedNull("parameters", "parameters", reader)
          }
        }
        4 -> {
          created = instantAdapter.fromJson(reader)
          if (created == null) {
            throw Util.unexpectedNull("created", "created", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (sequenceId == null) {
      throw Util.missingProperty("sequenceId", "sequence_id", reader)
    }
    if (source == null) {
      throw Util.missingProperty("source", "source", reader)
    }
    if (parameters == null) {
      throw Util.missingProperty("parameters", "parameters", reader)
    }
    if (created == null) {
      throw Util.missingProperty("created", "created", reader)
    }
    return CommandAsJson(sequenceId, source, target, parameters, created)
  }

  override fun toJson(writer: JsonWriter, value: CommandAsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequence_id")
    longAdapter.toJson(writer, value.sequenceId)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("target")
    // With a null target the name and value are dropped unless the writer has serializeNulls
    // enabled.
    nullableUUIDAdapter.toJson(writer, value.target)
    writer.name("parameters")
    commandParametersAsJsonAdapter.toJson(writer, value.parameters)
    writer.name("created")
    instantAdapter.toJson(writer, value.created)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the label: 21 for the prefix, 13 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CommandAsJson").append(')')
  }
}
