/*
 * Holds the body the client posts to create a dataset entry, and converts it to and from JSON.
 * fromJson reads the four fields into an array by their position in options. Position 2 holds the
 * set of data crate ids, and every other position holds a single UUID. It throws if a field never
 * appeared, then casts the slots into the entry. toJson writes the fields in the same order.
 */
package stasis.client_android.lib.model.server.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

/**
 * A new dataset entry as the client posts it: the crates of its data and of its metadata; the
 * server adds its id and creation time.
 */
@JsonClass(generateAdapter = true)
data class CreateDatasetEntry(
    val definition: UUID,
    val device: UUID,
    val data: Set<UUID>,
    val metadata: UUID
)

internal class CreateDatasetEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDatasetEntry>() {
    private val options = JsonReader.Options.of("definition", "device", "data", "metadata")
    private val uuid = moshi.adapter(UUID::class.java)
    /**
     * The adapter is requested for the parameterized type Set<UUID>, so duplicate ids in the JSON
     * array end up as one element.
     */
    private val uuids = moshi.adapter<Set<UUID>>(Types.newParameterizedType(Set::class.java, UUID::class.java))

    override fun fromJson(reader: JsonReader): CreateDatasetEntry {
        val values = arrayOfNulls<Any>(4)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                -1 -> reader.run { skipName(); skipValue() }
                // The data array goes through the set adapter; definition, device and metadata all
                // go through the single UUID adapter.
                2 -> values[index] = uuids.fromJson(reader)
                else -> values[index] = uuid.fromJson(reader)
            }
        }
        reader.endObject()
        values.forEachIndexed { i, value -> if (value == null) throw Util.missingProperty(NAMES[i], NAMES[i], reader) }
        // The Set<UUID> cast cannot be checked at runtime; its element type rests on the uuids
        // adapter having filled slot 2.
        @Suppress("UNCHECKED_CAST")
        return CreateDatasetEntry(values[0] as UUID, values[1] as UUID, values[2] as Set<UUID>, values[3] as UUID)
    }

    override fun toJson(writer: JsonWriter, value: CreateDatasetEntry?) {
        requireNotNull(value)
        writer.beginObject()
        uuid.toJson(writer.name("definition"), value.definition)
        uuid.toJson(writer.name("device"), value.device)
        uuids.toJson(writer.name("data"), value.data)
        uuid.toJson(writer.name("metadata"), value.metadata)
        writer.endObject()
    }

    private companion object {
        val NAMES = listOf("definition", "device", "data", "metadata")
    }
}
