/** Stand-ins for kotlin's read-only List and its single/plus helpers under a bare package. */
package collect

class ReadOnlyList(items: List<Any?>) : List<Any?> by items

object ListOps {
    @JvmStatic fun single(list: List<Any?>): Any? = list.single()

    @JvmStatic fun concat(first: Collection<Any?>, second: Iterable<Any?>): List<Any?> = first + second
}
