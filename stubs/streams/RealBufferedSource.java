package streams;

import java.io.IOException;
import okio.Buffer;
import okio.ByteString;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for okio's {@code RealBufferedSource} (internal there) under a readable name:
 * its upstream source, its buffer and {@code readByteString()}.
 */
public final class RealBufferedSource implements Source {
    private final Source source;
    private final Buffer bufferField = new Buffer();

    public RealBufferedSource(Source source) {
        this.source = source;
    }

    public Source getSource() {
        return source;
    }

    public Buffer getBuffer() {
        return bufferField;
    }

    /** Everything left in the source. */
    public ByteString readByteString() throws IOException {
        while (source.read(bufferField, 8192L) != -1L) {
            // keep reading to the end
        }
        return bufferField.readByteString();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        if (bufferField.size() == 0L && source.read(bufferField, 8192L) == -1L) {
            return -1L;
        }
        return bufferField.read(sink, Math.min(byteCount, bufferField.size()));
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
        bufferField.clear();
    }
}
