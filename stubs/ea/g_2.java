package ea;

import java.io.EOFException;
import okio.Buffer;
import okio.ByteString;
import okio.Timeout;

/** Stand-in for okio's {@code Buffer} under its scrambled name: a source over a real okio buffer. */
public final class g_2 implements z_2 {
    public final Buffer buffer = new Buffer();

    /** {@code write(byteString)}. */
    public g_2 a0(ByteString bytes) {
        buffer.write(bytes);
        return this;
    }

    /** {@code completeSegmentByteCount()}. */
    public long o() {
        return buffer.completeSegmentByteCount();
    }

    /** {@code size}. */
    public long getF() {
        return buffer.size();
    }

    public void skip(long byteCount) throws EOFException {
        buffer.skip(byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        return buffer.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return buffer.timeout();
    }

    @Override
    public void close() {
        buffer.close();
    }
}
