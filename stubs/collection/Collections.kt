/** Stand-ins for androidx.collection's maps under a bare package. */
package collection

typealias ArrayMap<K, V> = androidx.collection.ArrayMap<K, V>

typealias LongSparseArray<E> = androidx.collection.LongSparseArray<E>

typealias SimpleArrayMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
