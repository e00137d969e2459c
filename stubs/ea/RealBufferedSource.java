package ea;

import java.io.IOException;
import okio.Buffer;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for okio's {@code RealBufferedSource} (internal there) over the okio stand-ins of this package:
 * its upstream source, its buffer and {@code readByteString()}.
 */
public final class RealBufferedSource implements Source {
    private final Source source;
    private final g_2 bufferField = new g_2();

    public RealBufferedSource(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    public g_2 getBuffer() {
        return bufferField;
    }

    /** Everything left in the source. */
    public ByteString readByteString() throws IOException {
        while (source.read(bufferField.buffer, 8192L) != -1L) {
            // keep reading to the end
        }
        return bufferField.buffer.readByteString();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (bufferField.buffer.size() == 0L && source.read(bufferField.buffer, 8192L) == -1L) {
            return -1L;
        }
        return bufferField.buffer.read(sink, Math.min(byteCount, bufferField.buffer.size()));
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
        bufferField.buffer.clear();
    }
}
