/*
 * Converts DatasetDefinition.Retention to and from a JSON object with the keys policy and
 * duration, passing each value to an adapter obtained from the supplied Moshi instance. Reading
 * accepts the keys in any order, keeps each in a nullable local, and builds the object only after
 * the JSON object closes and both keys have been seen.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Duration

public class DatasetDefinition_RetentionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatasetDefinition.Retention>() {
  /**
   * The index order here drives the when branches in fromJson: policy is 0 and duration is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policy", "duration")

  private val policyAdapter: JsonAdapter<RetentionPolicy> = moshi.adapter(RetentionPolicy::class.java,
      emptySet(), "policy")

  private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
      emptySet(), "duration")

  public override fun fromJson(reader: JsonReader): DatasetDefinition.Retention {
    var policy: RetentionPolicy? = null
    var duration: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field fails at once instead of being treated as absent.
        0 -> policy = policyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy",
            "policy", reader)
        1 -> duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, which throws here; a key repeated in the input keeps
    // its last value.
    return DatasetDefinition.Retention(
        policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DatasetDefinition.Retention?) {
    // Null input is rejected, so callers needing nulls must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policy")
    policyAdapter.toJson(writer, value_.policy)
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DatasetDefinition.Retention)"
}
