/*
 * Converts an AnalyticsEntry.Event to and from a JSON object with an integer "id" and a string
 * "event". Each field's value is handled by an adapter taken from the Moshi instance passed in.
 * Reading collects the fields in any order and builds the Event only after the object closes.
 * Writing always emits id first, then event.
 */
package stasis.client_android.lib.telemetry.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnalyticsEntry_EventJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsEntry.Event>() {
  /**
   * selectName returns 0 for "id", 1 for "event" and -1 for any other name, and fromJson's
   * branches depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "event")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val eventAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  override fun fromJson(reader: JsonReader): AnalyticsEntry.Event {
    // These holders stay null until their name is read; if a name appears twice, the later value
    // overwrites the earlier one.
    var id: Int? = null
    var event: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object fails here as missing, while an explicit JSON null was
    // already rejected inside the loop.
    return AnalyticsEntry.Event(id = id ?: throw Util.missingProperty("id", "id", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader))
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsEntry.Event?) {
    // Only non-null values can be written; wrapping with nullSafe() is the way to emit null.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AnalyticsEntry.Event").append(')')
  }
}
