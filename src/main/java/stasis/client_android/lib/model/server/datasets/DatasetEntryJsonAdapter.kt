/*
 * Converts DatasetEntry to and from a JSON object with six keys, reading the keys in any order and
 * writing them in a fixed order. Three inner adapters from the supplied Moshi instance do the
 * value work: one for UUIDs, shared by four fields, one for a set of UUIDs, and one for Instant.
 * fromJson fills nullable locals while scanning keys and builds the entry only after the object
 * closes, so every key must appear at least once with a non-null value.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant
import java.util.UUID

public class DatasetEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DatasetEntry>() {
  /**
   * Positions 0 to 5 match the when branches in fromJson, so reordering this list without changing
   * those branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "definition", "device",
      "data", "metadata", "created")

  /**
   * Shared by id, definition, device and metadata, since all four are plain UUIDs.
   */
  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

  /**
   * Built for the parameterized type Set<UUID>, so each array element is decoded as a UUID.
   */
  private val setAdapter: JsonAdapter<Set<UUID>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
      UUID::class.java), emptySet(), "data")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "created")

  public override fun fromJson(reader: JsonReader): DatasetEntry {
    var id: UUID? = null
    var definition: UUID? = null
    var device: UUID? = null
    var data_: Set<UUID>? = null
    var metadata: UUID? = null
    var created: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> definition = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("definition",
            "definition", reader)
        2 -> device = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device",
            reader)
        // Error messages name the Kotlin side as data_ and the JSON key as data.
        3 -> data_ = setAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        4 -> metadata = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
            "metadata", reader)
        5 -> created = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the input fails here; for example, an object lacking created passes the
    // loop but throws on its line.
    return DatasetEntry(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        definition = definition ?: throw Util.missingProperty("definition", "definition", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DatasetEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uuidAdapter.toJson(writer, value_.id)
    writer.name("definition")
    uuidAdapter.toJson(writer, value_.definition)
    writer.name("device")
    uuidAdapter.toJson(writer, value_.device)
    writer.name("data")
    setAdapter.toJson(writer, value_.data)
    writer.name("metadata")
    uuidAdapter.toJson(writer, value_.metadata)
    writer.name("created")
    instantAdapter.toJson(writer, value_.created)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DatasetEntry)"
}
