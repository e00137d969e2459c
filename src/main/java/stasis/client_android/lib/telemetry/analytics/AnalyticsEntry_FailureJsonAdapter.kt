/*
 * Converts an AnalyticsEntry.Failure to and from a JSON object holding a string "message" and a
 * "timestamp" Instant. Reading gathers both fields in whatever order they arrive, skips unknown
 * names, and constructs the Failure only once the object ends. Writing emits message before
 * timestamp.
 */
package stasis.client_android.lib.telemetry.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class AnalyticsEntry_FailureJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsEntry.Failure>() {
  /**
   * The positions in this list are the indices selectName returns: 0 for message, 1 for timestamp,
   * -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "timestamp")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This adapter is looked up once, when the adapter is built, so the JSON form of timestamps
   * depends entirely on the Instant adapter registered with this Moshi instance.
   */
  private val timestampAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): AnalyticsEntry.Failure {
    var message: String? = null
    var timestamp: Instant? = null
    // Duplicate names are not errors; the last value read wins.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields throw missingProperty here, whereas explicit nulls already threw
    // unexpectedNull during the loop.
    return AnalyticsEntry.Failure(message = message ?: throw Util.missingProperty("message",
        "message", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader))
  }

  override fun toJson(writer: JsonWriter, value: AnalyticsEntry.Failure?) {
    // Null input is refused, so nullable values need a nullSafe() wrapper.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AnalyticsEntry.Failure").append(')')
  }
}
