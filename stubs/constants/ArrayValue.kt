// Stand-in for kotlin-reflect's ArrayValue (resolve.constants): an annotation's array argument.
package constants

data class ArrayValue(val value: List<Any?>)
