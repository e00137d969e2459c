/*
 * Reads and writes a DatasetDefinition as JSON, with snake_case names for the multiword fields.
 * fromJson keeps one nullable local per field and fills it when selectName matches that field's
 * name. It builds the definition only after the object closes, so fields may arrive in any order.
 * Delegate adapters taken from the Moshi instance do the value work, and each is shared by every
 * field of its type: both UUIDs, both retentions and both timestamps. toJson writes all eight
 * fields in one fixed order.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant
import java.util.UUID

class DatasetDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<DatasetDefinition>() {
  /**
   * Each name's position here is its branch number in fromJson, so a new field must be added at
   * the matching index in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "info", "device", "redundant_copies", "existing_versions", "removed_versions", "created", "updated")

  /**
   * The adapter is requested under the name id but is used for device as well.
   */
  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "info")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "redundantCopies")
  private val retentionAdapter: JsonAdapter<DatasetDefinition.Retention> = moshi.adapter(DatasetDefinition.Retention::class.java, emptySet(), "existingVersions")
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "created")

  override fun fromJson(reader: JsonReader): DatasetDefinition {
    var id: UUID? = null
    var info: String? = null
    var device: UUID? = null
    var redundantCopies: Int? = null
    var existingVersions: DatasetDefinition.Retention? = null
    var removedVersions: DatasetDefinition.Retention? = null
    var created: Instant? = null
    var updated: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a known field holds a value its adapter turns into null, the read fails at once with
      // unexpectedNull. If a field is given twice, the later value is kept.
      when (reader.selectName(options)) {
        0 -> id = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
        2 -> device = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        3 -> redundantCopies = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redundantCopies", "redundant_copies", reader)
        4 -> existingVersions = retentionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("existingVersions", "existing_versions", reader)
        5 -> removedVersions = retentionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removedVersions", "removed_versions", reader)
        6 -> created = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
        7 -> updated = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated", "updated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are checked in argument order, so if both created and updated are missing,
    // only created is reported.
    return DatasetDefinition(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        redundantCopies = redundantCopies ?: throw Util.missingProperty("redundantCopies", "redundant_copies", reader),
        existingVersions = existingVersions ?: throw Util.missingProperty("existingVersions", "existing_versions", reader),
        removedVersions = removedVersions ?: throw Util.missingProperty("removedVersions", "removed_versions", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        updated = updated ?: throw Util.missingProperty("updated", "updated", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DatasetDefinition?) {
    // The check fails before beginObject, so nothing is written for a null value.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    uuidAdapter.toJson(writer, value_.id)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("device")
    uuidAdapter.toJson(writer, value_.device)
    writer.name("redundant_copies")
    intAdapter.toJson(writer, value_.redundantCopies)
    writer.name("existing_versions")
    retentionAdapter.toJson(writer, value_.existingVersions)
    writer.name("removed_versions")
    retentionAdapter.toJson(writer, value_.removedVersions)
    writer.name("created")
    // created and updated share one Instant adapter, so both timestamps are written in the same
    // form.
    instantAdapter.toJson(writer, value_.created)
    writer.name("updated")
    instantAdapter.toJson(writer, value_.updated)
    writer.endObject()
  }

  /**
   * This is only a label for logs and debugging and changes no behavior.
   */
  override fun toString(): String = "GeneratedJsonAdapter(DatasetDefinition)"
}
