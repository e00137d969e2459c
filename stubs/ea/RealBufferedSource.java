package ea;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for okio's {@code RealBufferedSource}, the type that {@code ea.b_2.c} gives: a wrapper
 * of a real buffered source, and a source itself.
 */
public final class RealBufferedSource implements Source {
    public final BufferedSource source;

    RealBufferedSource(BufferedSource source) {
        this.source = source;
    }

    /** {@code readByteString()}. */
    public j_2 m() throws IOException {
        return j_2.of(source.readByteString());
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
