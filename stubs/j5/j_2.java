package j5;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.reflect.KClass;

/**
 * Stand-in for Wire's {@code com.squareup.wire.ProtoAdapter} under its scrambled name: a subclass
 * of the real adapter whose decode and encode methods hand on to the scrambled members
 * {@code b} (decode), {@code e} (encode), {@code f} (encode in reverse) and {@code i} (size).
 * An adapter may override the real {@code encode(ReverseProtoWriter, E)} and {@code encodedSize}
 * instead of {@code f} and {@code i}: each of a pair hands on to the other.
 * The scrambled methods declare no IOException, so it travels inside an UncheckedIOException.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class j_2 extends ProtoAdapter<Object> {
    /** BOOL. */
    public static final c_2 f = c_2.wrap(ProtoAdapter.BOOL);
    /** INT32. */
    public static final c_2 g = c_2.wrap(ProtoAdapter.INT32);
    /** UINT32. */
    public static final c_2 h = c_2.wrap(ProtoAdapter.UINT32);
    /** INT64. */
    public static final c_2 j = c_2.wrap(ProtoAdapter.INT64);
    /** UINT64. */
    public static final c_2 k = c_2.wrap(ProtoAdapter.UINT64);
    /** BYTES. */
    public static final c_2 n = c_2.wrap(ProtoAdapter.BYTES);
    /** STRING. */
    public static final c_2 o = c_2.wrap(ProtoAdapter.STRING);

    /** {@code getType()}. */
    public final KClass<?> b;
    /** {@code getSyntax()}. */
    public final Syntax d;

    protected j_2(d_2 encoding, o6.d_2 type, m_2 syntax, Object identity) {
        super(encoding.real(), type == null ? null : type.kClass, null, syntax.real(), identity, null);
        this.b = getType();
        this.d = getSyntax();
    }

    protected j_2(FieldEncoding encoding, KClass<?> type, Syntax syntax, Object identity) {
        super(encoding, type, null, syntax, identity, null);
        this.b = type;
        this.d = syntax;
    }

    /** The adapter that does the work: this one, or the wrapped one of a built-in. */
    protected ProtoAdapter<Object> real() {
        return this;
    }

    public abstract Object b(a1.a_2 reader);

    public abstract void e(a1.a_2 writer, Object value);

    public void f(l_2 writer, Object value) {
        try {
            encode(writer.writer, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int i(Object value) {
        return encodedSize(value);
    }

    /** {@code encodeWithTag(ProtoWriter, int, E)}. */
    public void g(a1.a_2 writer, int tag, Object value) {
        try {
            real().encodeWithTag(writer.writer, tag, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@code encodeWithTag(ReverseProtoWriter, int, E)}. */
    public void h(l_2 writer, int tag, Object value) {
        try {
            real().encodeWithTag(writer.writer, tag, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@code encodedSizeWithTag(int, E)}. */
    public int j(int tag, Object value) {
        return real().encodedSizeWithTag(tag, value);
    }

    /** {@code decode(ByteString)}. */
    public Object c(okio.ByteString bytes) {
        try {
            return decode(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        try {
            return b(new a1.a_2(reader));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        try {
            e(new a1.a_2(writer), value);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        try {
            f(new l_2(writer), value);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    @Override
    public int encodedSize(Object value) {
        return i(value);
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
