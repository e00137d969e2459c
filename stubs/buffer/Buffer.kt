// Stand-ins for okio under bare names: Sink is okio's BufferedSink, ByteData its ByteString.
package buffer

typealias Sink = okio.BufferedSink
typealias ByteData = okio.ByteString
