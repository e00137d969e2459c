/** Stand-in for kotlin-reflect's NameResolver under a bare package: the metadata string table. */
package resolution

class NameResolver @JvmOverloads constructor(
    private val strings: List<String>,
    private val localClassNames: Set<Int> = emptySet(),
) {
    fun getString(index: Int): String = strings[index]

    /** {@code getQualifiedClassName}: "package/path/Outer.Inner". */
    fun b(index: Int): String = strings[index]

    /** {@code isLocalClassName}. */
    fun a(index: Int): Boolean = index in localClassNames
}
