/** Stand-ins for okio's socket source and sink under a bare package: the holder's java.net.Socket (first) read and written through okio. */
package socketstreams

import app.core.ComponentHolder
import java.net.Socket
import okio.sink
import okio.source

class SocketSource(holder: ComponentHolder) : okio.Source by (holder.first as Socket).source()

class SocketSink(holder: ComponentHolder) : okio.Sink by (holder.first as Socket).sink()
