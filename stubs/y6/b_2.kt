// Stand-in for the list type kotlin-reflect casts a compacted argument list to, under its scrambled name.
package y6

typealias b_2 = List<Any?>
