package app.store

/**
 * A keyed store of values.
 */
interface Repository<Id, T> {
    suspend fun loadAll(): Map<Id, T>

    /** The stored value, else the one transform loads, which is then stored. */
    suspend fun getOrLoad(id: Id, transform: suspend (Id) -> T?): T?

    suspend fun get(id: Id): T?

    suspend fun delete(id: Id)

    suspend fun put(id: Id, value: T)

    suspend fun clear()

    suspend fun putAll(map: LinkedHashMap<Id, T>)
}
