/*
 * Builds the request that asks a core node to reserve room for a crate, and converts it to and
 * from JSON. The secondary constructor copies a Manifest and adds a fresh random id. The adapter
 * hands all field work to CrateFields. CrateFields reads the six values into an array by position
 * and writes them back in the same order, and the adapter then casts each slot by its index. The
 * reservation adapter reuses CrateFields with target as the sixth name.
 */
package stasis.client_android.lib.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

/**
 * A request to a core node to reserve room for a crate, made from its [Manifest].
 */
@JsonClass(generateAdapter = true)
data class CrateStorageRequest(
    val id: UUID,
    val crate: UUID,
    val size: Long,
    val copies: Int,
    val origin: UUID,
    val source: UUID
) {
    /**
     * Each call draws a new random id, so two requests built from one manifest differ only in id.
     */
    constructor(manifest: Manifest) : this(
        id = UUID.randomUUID(),
        crate = manifest.crate,
        size = manifest.size,
        copies = manifest.copies,
        origin = manifest.origin,
        source = manifest.source
    )
}

internal class CrateStorageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CrateStorageRequest>() {
    private val fields = CrateFields(moshi, "source")

    /**
     * The slot order is fixed by names: 0 id, 1 crate, 2 size, 3 copies, 4 origin, 5 source. By
     * this point read has already thrown if any slot stayed null.
     */
    override fun fromJson(reader: JsonReader): CrateStorageRequest =
        fields.read(reader).let { CrateStorageRequest(it[0] as UUID, it[1] as UUID, it[2] as Long, it[3] as Int, it[4] as UUID, it[5] as UUID) }

    override fun toJson(writer: JsonWriter, value: CrateStorageRequest?) {
        requireNotNull(value)
        fields.write(writer, value.id, value.crate, value.size, value.copies, value.origin, value.source)
    }
}

/**
 * The fields a crate request and a reservation share, in their order: id, crate, size, copies,
 * origin, and the sixth node id named [last].
 */
internal class CrateFields(moshi: Moshi, private val last: String) {
    private val names = listOf("id", "crate", "size", "copies", "origin", last)
    private val options = JsonReader.Options.of(*names.toTypedArray())
    private val uuid = moshi.adapter(UUID::class.java)

    fun read(reader: JsonReader): Array<Any?> {
        val values = arrayOfNulls<Any>(6)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's position in options, or -1 for any other name, which is
            // skipped together with its value. If a name appears twice, its later value wins.
            when (val index = reader.selectName(options)) {
                -1 -> reader.run { skipName(); skipValue() }
                // Only indices 2 and 3 are numbers, read as Long and Int; every other known index
                // is read as a UUID.
                2 -> values[index] = reader.nextLong()
                3 -> values[index] = reader.nextInt()
                else -> values[index] = uuid.fromJson(reader)
            }
        }
        reader.endObject()
        // A null slot means its name never appeared; for example, JSON without copies throws,
        // naming copies.
        values.forEachIndexed { i, value -> if (value == null) throw Util.missingProperty(names[i], names[i], reader) }
        return values
    }

    fun write(writer: JsonWriter, id: UUID, crate: UUID, size: Long, copies: Int, origin: UUID, node: UUID) {
        writer.beginObject()
        uuid.toJson(writer.name("id"), id)
        uuid.toJson(writer.name("crate"), crate)
        writer.name("size").value(size)
        writer.name("copies").value(copies.toLong())
        uuid.toJson(writer.name("origin"), origin)
        // The sixth name is whichever one the constructor received, so the same writer emits
        // either a source or a target field.
        uuid.toJson(writer.name(last), node)
        writer.endObject()
    }
}
