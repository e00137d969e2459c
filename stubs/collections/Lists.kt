/** Stand-in for kotlin's CollectionsKt list builders under a bare package. */
package collections

import builders.ListBuilder
import collect.ReadOnlyList

object Lists {
    @JvmStatic fun newBuilder(): ListBuilder = ListBuilder()

    @JvmStatic fun build(builder: ListBuilder): ReadOnlyList = ReadOnlyList(builder.toList())

    @JvmStatic fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}
