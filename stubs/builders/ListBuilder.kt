/** Stand-in for kotlin's collections ListBuilder under a bare package. */
package builders

class ListBuilder : ArrayList<Any?>()
