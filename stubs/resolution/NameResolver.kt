/** Stand-in for kotlin-reflect's NameResolver under a bare package: the metadata string table. */
package resolution

class NameResolver(private val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
