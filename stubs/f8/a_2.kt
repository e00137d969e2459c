// Stand-in for kotlin-reflect's ArrayValue (resolve.constants) under its scrambled name: an annotation's array argument.
package f8

data class a_2(val value: List<Any?>)
