/** Stand-ins for okio's Socket, Source and Sink under a bare package. */
package streams

typealias Source = okio.Source

typealias Sink = okio.Sink

interface StreamSocket {
    fun source(): Source
    fun sink(): Sink
}
