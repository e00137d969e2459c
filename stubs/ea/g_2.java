package ea;

import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Buffer;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for okio's final {@code Buffer} under its scrambled name: a wrapper of a real buffer,
 * which it also is as a {@code Source} and a {@code Sink}.
 */
public final class g_2 implements Source, Sink {
    public final Buffer buffer = new Buffer();

    /** {@code write(ByteString)}. */
    public g_2 a0(okio.ByteString bytes) {
        buffer.write(bytes);
        return this;
    }

    /** {@code write(ByteArray)}. */
    public g_2 a0(byte[] bytes) {
        buffer.write(bytes);
        return this;
    }

    /** {@code writeByte(Int)}. */
    public g_2 c0(int b) {
        buffer.writeByte(b);
        return this;
    }

    /** {@code writeUtf8(String)}. */
    public g_2 i0(String text) {
        buffer.writeUtf8(text);
        return this;
    }

    /** {@code writeUtf8(String, beginIndex, endIndex)}. */
    public g_2 j0(String text, int begin, int end) {
        buffer.writeUtf8(text, begin, end);
        return this;
    }

    /** {@code writeUtf8CodePoint(Int)}. */
    public g_2 k0(int codePoint) {
        buffer.writeUtf8CodePoint(codePoint);
        return this;
    }

    /** {@code readUtf8()}. */
    public String S() {
        return buffer.readUtf8();
    }

    /** {@code exhausted()}. */
    public boolean A() {
        return buffer.exhausted();
    }

    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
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
    public void write(Buffer source, long byteCount) {
        buffer.write(source, byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
