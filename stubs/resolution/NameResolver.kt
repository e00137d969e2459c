/** Stand-in for kotlin-reflect's NameResolver under a bare package: the metadata string table. */
package resolution

class NameResolver @JvmOverloads constructor(
    private val strings: List<String>,
    private val localClassNames: Set<Int> = emptySet(),
) {
    fun getString(index: Int): String = strings[index]

    /** "package/path/Outer.Inner". */
    fun getQualifiedClassName(index: Int): String = strings[index]

    fun isLocalClassName(index: Int): Boolean = index in localClassNames
}
