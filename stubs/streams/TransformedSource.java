package streams;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for a source that reads another source through a sink transform (such as gzip
 * compression): on the first read the whole upstream is written through the transformed sink,
 * and the result is then read out.
 */
public final class TransformedSource implements Source {
    private final Source upstream;
    private final Function1<Sink, Sink> transform;
    private Buffer transformed;

    public TransformedSource(Source upstream, Function1<Sink, Sink> transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (transformed == null) {
            transformed = new Buffer();
            Sink through = transform.invoke(transformed);
            Buffer chunk = new Buffer();
            while (upstream.read(chunk, 8192L) != -1L) {
                through.write(chunk, chunk.size());
            }
            through.close();
        }
        return transformed.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}
