/*
 * Converts a collected analytics entry to and from a JSON object holding an events list and a
 * failures list. The list adapters are fetched from the Moshi instance at construction, so that
 * instance must be able to convert Event and Failure. fromJson needs both fields present and
 * non-null, and toJson writes them in a fixed order.
 */
package stasis.client_android.lib.telemetry.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** `{"events":[...],"failures":[...]}`, as the server takes a collected entry. */
class AnalyticsEntry_CollectedJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsEntry.Collected>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events", "failures")

  /**
   * Types.newParameterizedType builds the List<Event> type at runtime, because a Kotlin class
   * literal cannot carry the element type.
   */
  private val eventsAdapter: JsonAdapter<List<AnalyticsEntry.Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsEntry.Event::class.java))

  private val failuresAdapter: JsonAdapter<List<AnalyticsEntry.Failure>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnalyticsEntry.Failure::class.java))

  override fun fromJson(reader: JsonReader): AnalyticsEntry.Collected {
    var events: List<AnalyticsEntry.Event>? = null
    var failures: List<AnalyticsEntry.Failure>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty list [] is accepted as it is; only a null events value fails here.
        0 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
        1 -> failures = failuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failures", "failures", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object holding only {"events":[]} fails here on failures.
    return AnalyticsEntry.Collected(
        events = events ?: throw Util.missingProperty("events", "events", reader),
        failures = failures ?: throw Util.missingProperty("failures", "failures", reader))
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsEntry.Collected?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value.events)
    writer.name("failures")
    failuresAdapter.toJson(writer, value.failures)
    writer.endObject()
  }
}
