package j5;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import okio.ByteString;

/**
 * Stand-in for Wire's built-in adapters (BOOL, INT64, STRING, map adapters, ...) under their
 * scrambled type: a {@code j5.j_2} that hands every call on to a real {@code ProtoAdapter}.
 * Decoded bytes come back as {@code ByteString}. The tagged members go to the real adapter too, since
 * map and repeated adapters only encode with a tag.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 extends j_2 {
    private final ProtoAdapter<Object> delegate;

    private c_2(ProtoAdapter delegate) {
        super(delegate.getFieldEncoding$wire_runtime(), delegate.getType(), delegate.getSyntax(), delegate.getIdentity());
        this.delegate = delegate;
    }

    public static c_2 wrap(ProtoAdapter<?> delegate) {
        return new c_2(delegate);
    }

    @Override
    protected ProtoAdapter<Object> real() {
        return delegate;
    }

    @Override
    public Object b(a1.a_2 reader) {
        try {
            Object value = delegate.decode(reader.reader);
            return value;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void e(a1.a_2 writer, Object value) {
        try {
            delegate.encode(writer.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void f(l_2 writer, Object value) {
        try {
            delegate.encode(writer.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int i(Object value) {
        return delegate.encodedSize(value);
    }

    @Override
    public void encodeWithTag(ProtoWriter writer, int tag, Object value) throws IOException {
        delegate.encodeWithTag(writer, tag, value);
    }

    @Override
    public void encodeWithTag(ReverseProtoWriter writer, int tag, Object value) throws IOException {
        delegate.encodeWithTag(writer, tag, value);
    }

    @Override
    public int encodedSizeWithTag(int tag, Object value) {
        return delegate.encodedSizeWithTag(tag, value);
    }
}
