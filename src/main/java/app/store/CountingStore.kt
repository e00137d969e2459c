package app.store

import app.metrics.Counters

/**
 * Fallthrough store that wraps an inner FileRepository and owns a
 * [Counters] instance. It increments `hits` or `misses` on each
 * get() call. getOrLoad() returns the value from get() if there is one,
 * otherwise computes it with `transform` and stores it with put().
 * All other methods delegate to the inner store.
 */
class CountingStore<Id : Any, T : Any>(val store: FileRepository<Id, T>) : Repository<Id, T> {
    val counters = Counters()
    override suspend fun loadAll() = store.loadAll()
    override suspend fun getOrLoad(key: Id, transform: suspend (Id) -> T?): T? {
        // A non-null result from get() is returned as is and counted as a hit. transform runs
        // only after a miss.
        get(key)?.let { return it }
        // A null from transform stores nothing and returns null.
        val value = transform(key) ?: return null
        put(key, value)
        return value
    }
    override suspend fun get(key: Id) =
        store.get(key).also {
            if (it != null) {
                counters.hits.incrementAndGet()
            } else {
                counters.misses.incrementAndGet()
            }
        }
    override suspend fun delete(key: Id) = store.delete(key)
    override suspend fun put(key: Id, value: T) = store.put(key, value)
    override suspend fun clear() = store.clear()
    override suspend fun putAll(map: LinkedHashMap<Id, T>) = store.putAll(map)
}
