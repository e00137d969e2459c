package app.store

import java.util.concurrent.ConcurrentHashMap

/**
 * The simplest cache - a memory-only layer without disk or eviction,
 * meant as a layer in front of slower sources.
 */
class MemoryCache<Id : Any, T : Any> : Repository<Id, T> {

    /** Empty statistics, starting from the `min`/`max` sentinels. */
    private val hits = OperationStatistics(0L, Long.MAX_VALUE, Long.MIN_VALUE, 0L)

    private val misses = OperationStatistics(0L, Long.MAX_VALUE, Long.MIN_VALUE, 0L)

    /**
     * ConcurrentHashMap rejects null keys and values, which the Any bounds already exclude.
     */
    private val entries = ConcurrentHashMap<Id, T>()

    /**
     * Returns the live map, so later writes show through it.
     */
    override suspend fun loadAll(): Map<Id, T> = entries

    override suspend fun getOrLoad(id: Id, transform: suspend (Id) -> T?): T? = entries[id] ?: transform(id)?.also { entries[id] = it }

    /**
     * Only reads; the entry stays.
     */
    override suspend fun get(id: Id): T? = entries[id]

    override suspend fun delete(id: Id) { entries.remove(id) } // RAM removal cannot fail - suspending contract for Repository.

    override suspend fun put(id: Id, value: T) { entries[id] = value }

    override suspend fun clear() : Unit =entries.clear()

    /**
     * Existing keys are overwritten.
     */
    override suspend fun putAll(map: LinkedHashMap<Id, T>) { entries.putAll(map) }

}
