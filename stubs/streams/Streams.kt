/** Stand-in for okio's Socket (a source and a sink over one connection) under a bare package, in the function shape the code implements. */
package streams

interface StreamSocket {
    fun source(): okio.Source
    fun sink(): okio.Sink
}
