package app.store

/**
 * A keyed store of values. The members keep the names the stores use: [remove] reads an entry
 * (it stays), [contains] deletes it, [replace] writes it.
 */
interface Repository<Id, T> {
    suspend fun loadAll(): Map<Id, T>

    /** The stored value, else the one transform loads, which is then stored. */
    suspend fun update(id: Id, transform: suspend (Id) -> T?): T?

    suspend fun remove(id: Id): T?

    suspend fun contains(id: Id)

    suspend fun replace(id: Id, value: T)

    suspend fun clear()

    suspend fun saveAll(map: LinkedHashMap<Id, T>)
}
