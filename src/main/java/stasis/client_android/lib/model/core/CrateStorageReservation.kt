package stasis.client_android.lib.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

/** Room a core node reserved for a crate: [copies] copies of [size] bytes, kept by [target]. */
@JsonClass(generateAdapter = true)
data class CrateStorageReservation(
    val id: UUID,
    val crate: UUID,
    val size: Long,
    val copies: Int,
    val origin: UUID,
    val target: UUID
)

class CrateStorageReservationJsonAdapter(moshi: Moshi) : JsonAdapter<CrateStorageReservation>() {
    private val options = JsonReader.Options.of("id", "crate", "size", "copies", "origin", "target")
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java)

    override fun fromJson(reader: JsonReader): CrateStorageReservation {
        val uuids = arrayOfNulls<UUID>(6)
        var size: Long? = null
        var copies: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                2 -> size = reader.nextLong()
                3 -> copies = reader.nextInt()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> uuids[index] = uuidAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        fun uuid(index: Int, name: String) = uuids[index] ?: throw Util.missingProperty(name, name, reader)
        return CrateStorageReservation(
            id = uuid(0, "id"),
            crate = uuid(1, "crate"),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            copies = copies ?: throw Util.missingProperty("copies", "copies", reader),
            origin = uuid(4, "origin"),
            target = uuid(5, "target")
        )
    }

    override fun toJson(writer: JsonWriter, value: CrateStorageReservation?) {
        requireNotNull(value)
        writer.beginObject()
        writer.name("id").value(value.id.toString())
        writer.name("crate").value(value.crate.toString())
        writer.name("size").value(value.size)
        writer.name("copies").value(value.copies.toLong())
        writer.name("origin").value(value.origin.toString())
        writer.name("target").value(value.target.toString())
        writer.endObject()
    }
}
