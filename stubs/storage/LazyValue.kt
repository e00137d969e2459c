/** Stand-ins for kotlin-reflect's StorageManager (memoized functions) and its NotNullLazyValue under a bare package. */
package storage

/** kotlin-reflect's StorageManager as the class scopes name their components' storage: what [StorageManager] implements. */
interface StorageProvider

open class StorageManager : StorageProvider {
    fun <K, V> createMemoizedFunction(compute: (K) -> V): (K) -> V {
        val cache = HashMap<K, V>()
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }
}

class LazyValue<T>(storageManager: StorageManager, computation: () -> T) : () -> T {
    private val value by lazy(computation)

    override fun invoke(): T = value

    fun get(): T = value
}

/** The default storage manager (LockBasedStorageManager's NO_LOCKS instance) as the class scopes name it. */
class DefaultStorage : StorageManager()
