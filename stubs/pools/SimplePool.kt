/** Stand-in for androidx.core's Pools.SimplePool under a bare package. */
package pools

typealias SimplePool<T> = androidx.core.util.Pools.SimplePool<T>
