/** Stand-in for kotlin-reflect's SimpleType under a bare package: a type with its constructor. */
package typeimpl

open class ResolvedType(private val constructor: types.TypeConstructor) : types.TypeMarker {
    fun typeConstructor(): types.TypeConstructor = constructor
}
