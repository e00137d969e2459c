/*
 * Holds the body the client posts to create a dataset definition, and converts it to and from JSON
 * by hand. fromJson collects the five fields into an array slotted by their position in options,
 * checks that none is missing, and then casts each slot into the constructor. toJson writes the
 * same fields in the same order under snake_case names. NAMES keeps the Kotlin property names at
 * the same positions and is used only to name a missing field in the error.
 */
package stasis.client_android.lib.model.server.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID
import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/**
 * A new dataset definition as the client posts it; the server adds its id and timestamps.
 */
@JsonClass(generateAdapter = true)
data class CreateDatasetDefinition(
    val info: String,
    val device: UUID,
    val redundantCopies: Int,
    val existingVersions: DatasetDefinition.Retention,
    val removedVersions: DatasetDefinition.Retention
)

internal class CreateDatasetDefinitionJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDatasetDefinition>() {
    private val options = JsonReader.Options.of("info", "device", "redundant_copies", "existing_versions", "removed_versions")
    private val uuid = moshi.adapter(UUID::class.java)
    private val retention = moshi.adapter(DatasetDefinition.Retention::class.java)

    override fun fromJson(reader: JsonReader): CreateDatasetDefinition {
        val values = arrayOfNulls<Any>(5)
        reader.beginObject()
        while (reader.hasNext()) {
            // Position 0 is read as a string, 1 as a UUID and 2 as an int. Positions 3 and 4 both
            // go through the retention adapter. A name seen twice keeps its later value.
            when (val index = reader.selectName(options)) {
                -1 -> reader.run { skipName(); skipValue() }
                0 -> values[index] = reader.nextString()
                1 -> values[index] = uuid.fromJson(reader)
                2 -> values[index] = reader.nextInt()
                else -> values[index] = retention.fromJson(reader)
            }
        }
        reader.endObject()
        // values and NAMES share indices, so a missing redundant_copies key is reported as
        // redundantCopies.
        values.forEachIndexed { i, value -> if (value == null) throw Util.missingProperty(NAMES[i], NAMES[i], reader) }
        return CreateDatasetDefinition(
            values[0] as String,
            values[1] as UUID,
            values[2] as Int,
            values[3] as DatasetDefinition.Retention,
            values[4] as DatasetDefinition.Retention
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateDatasetDefinition?) {
        requireNotNull(value)
        writer.beginObject()
        writer.name("info").value(value.info)
        uuid.toJson(writer.name("device"), value.device)
        // redundantCopies is widened to Long to use JsonWriter.value(long); the number written is
        // unchanged.
        writer.name("redundant_copies").value(value.redundantCopies.toLong())
        retention.toJson(writer.name("existing_versions"), value.existingVersions)
        retention.toJson(writer.name("removed_versions"), value.removedVersions)
        writer.endObject()
    }

    private companion object {
        /**
         * These names must stay in the order of options, because a missing slot's index is looked
         * up here.
         */
        val NAMES = listOf("info", "device", "redundantCopies", "existingVersions", "removedVersions")
    }
}
