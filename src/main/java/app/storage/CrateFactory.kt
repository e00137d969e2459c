package app.storage

import app.entity.EntityInfo
import java.util.UUID
import okio.Buffer
import okio.Source

/** Joins the crates of [entity], recovered by [operation], into the content they were cut from. */
class CrateFactory(
    @Suppress("UNUSED_PARAMETER") storage: EntityStorage,
    @JvmField val operation: UUID,
    @JvmField val entity: EntityInfo,
) {
    /** The crates' content, one after another in the order given. */
    suspend fun merge(crates: List<suspend () -> Source>): Source {
        val content = Buffer()
        crates.forEach { crate -> crate().use { content.writeAll(it) } }
        return content
    }
}
