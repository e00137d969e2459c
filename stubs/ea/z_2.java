package ea;

import java.io.IOException;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** Stand-in for okio's {@code Source} under its scrambled name ({@code B(n, sink)} = {@code read(sink, n)}). */
public interface z_2 extends Source {
    default long B(long byteCount, g_2 sink) throws IOException {
        return read(sink.buffer, byteCount);
    }

    /** Wraps a real okio source. */
    static z_2 of(Source source) {
        if (source instanceof z_2) {
            return (z_2) source;
        }
        return new z_2() {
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
        };
    }
}
