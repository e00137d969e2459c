package sorting

/** Orders named values by name (kind 13: a refresh target's entries, kind 14: caches). */
class EntryComparator(val kind: Int) : Comparator<Pair<*, *>> {
  override fun compare(a: Pair<*, *>, b: Pair<*, *>): Int = a.first.toString().compareTo(b.first.toString())
}
