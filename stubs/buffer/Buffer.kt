// Stand-ins for okio under bare names: Sink is okio's BufferedSink, ByteData its ByteString
// (the ea.j_2 stub, a subclass of the real one).
package buffer

typealias Sink = okio.BufferedSink
typealias ByteData = ea.j_2
