/** Stand-ins for kotlin-reflect's StorageManager (memoized functions) and its NotNullLazyValue under a bare package. */
package storage

class StorageManager {
    fun <K, V> createMemoizedFunction(compute: (K) -> V): (K) -> V {
        val cache = HashMap<K, V>()
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }
}

class LazyValue<T>(storageManager: StorageManager, computation: () -> T) : () -> T {
    private val value by lazy(computation)

    override fun invoke(): T = value
}
