package app.store

import okio.Source
import app.storage.CrateFactory
import sorting.PartLoader

/** The crates of one entity in part order, and the [factory] that joins them. */
class CrateGroup(@JvmField val crates: List<PartLoader>, @JvmField val factory: CrateFactory) {
    suspend fun open(): Source = factory.merge(crates)
}
