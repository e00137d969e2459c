package app.storage

import java.util.UUID
import kotlin.coroutines.Continuation
import okio.Source
import storage.requests.StorageService

/** Pulls the crate [partId] of an entity from [source], the core node that stores it. */
class PartReader(
    @Suppress("UNUSED_PARAMETER") storage: EntityStorage,
    @JvmField val partId: UUID,
    private val source: StorageService?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Source {
    override suspend fun invoke(): Source {
        val node = checkNotNull(source) { "No core node to pull crate [$partId] from" }
        return node.pull(partId).get() ?: throw NoSuchElementException("Crate [$partId] not found")
    }
}
