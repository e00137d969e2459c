/** Stand-ins for kotlin-reflect's type enhancement data (JavaTypeQualifiers, the indexed qualifiers, the type being enhanced) under a bare package. */
package signature

data class Qualifiers(val nullable: Boolean?, val mutable: Boolean?) {
    companion object {
        @JvmField val NONE = Qualifiers(null, null)
    }
}

class IndexedQualifiers(@JvmField val byIndex: Map<Int, Qualifiers>)

class TypeInfo(@JvmField val type: types.TypeMarker?)
