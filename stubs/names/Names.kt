// Stand-ins for kotlin-reflect's name classes under their bare names: one class each, the
// scrambled a8.* stubs (Name = a8.e_2, FqName = a8.c_2) and SpecialNames.
package names

typealias Name = a8.e_2
typealias FqName = a8.c_2

object SpecialNames {
    @JvmField
    val DEFAULT_NAME_FOR_COMPANION_OBJECT: Name = Name.d("Companion")
}

typealias ClassId = a8.b_2
