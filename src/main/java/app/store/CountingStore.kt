package app.store

import app.metrics.Counters

/**
 * Fallthrough store that wraps an inner FileRepository and owns a
 * [Counters] instance. It increments `hits` or `misses` on each
 * remove() call. update() returns the value from remove() if there is one,
 * otherwise computes it with `transform` and stores it with replace().
 * All other methods delegate to the inner store.
 */
class CountingStore<Id : Any, T : Any>(val store: FileRepository<Id, T>) : Repository<Id, T> {
    val counters = Counters()
    override suspend fun loadAll() = store.loadAll()
    override suspend fun update(key: Id, transform: suspend (Id) -> T?): T? {
        // A non-null result from remove() is returned as is and counted as a hit. transform runs
        // only after a miss.
        remove(key)?.let { return it }
        // A null from transform stores nothing and returns null.
        val value = transform(key) ?: return null
        replace(key, value)
        return value
    }
    override suspend fun remove(key: Id) =
        store.remove(key).also {
            if (it != null) {
                counters.hits.incrementAndGet()
            } else {
                counters.misses.incrementAndGet()
            }
        }
    override suspend fun contains(key: Id) = store.contains(key)
    override suspend fun replace(key: Id, value: T) = store.replace(key, value)
    override suspend fun clear() = store.clear()
    override suspend fun saveAll(map: LinkedHashMap<Id, T>) = store.saveAll(map)
}
