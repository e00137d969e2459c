// Stand-in for kotlin-reflect's collection helper under its bare package.
package util

object CollectionUtils {
    @JvmStatic
    fun <T> toList(collection: Collection<T>): List<T> = ArrayList(collection)
}
