package stasis.client_android.lib.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.UUID

/**
 * Room a core node reserved for a crate: the crate's content is pushed against its [id]; [target]
 * is the node that keeps it.
 */
@JsonClass(generateAdapter = true)
data class CrateStorageReservation(
    val id: UUID,
    val crate: UUID,
    val size: Long,
    val copies: Int,
    val origin: UUID,
    val target: UUID
)

internal class CrateStorageReservationJsonAdapter(moshi: Moshi) : JsonAdapter<CrateStorageReservation>() {
    private val fields = CrateFields(moshi, "target")

    override fun fromJson(reader: JsonReader): CrateStorageReservation =
        fields.read(reader).let { CrateStorageReservation(it[0] as UUID, it[1] as UUID, it[2] as Long, it[3] as Int, it[4] as UUID, it[5] as UUID) }

    override fun toJson(writer: JsonWriter, value: CrateStorageReservation?) {
        requireNotNull(value)
        fields.write(writer, value.id, value.crate, value.size, value.copies, value.origin, value.target)
    }
}
