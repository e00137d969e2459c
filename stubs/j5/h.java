package j5;

import okio.ByteString;

/**
 * Stand-in for Wire's {@code com.squareup.wire.Message} under its scrambled name: a subclass of
 * the real class whose unknown fields come back as {@code ByteString}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h extends com.squareup.wire.Message {
    /** Cached hash code; 0 means not yet computed. */
    protected transient int g;

    protected h(j_2 adapter, okio.ByteString unknownFields) {
        super(adapter, unknownFields);
    }

    /** {@code unknownFields()}. */
    public final ByteString b() {
        return unknownFields();
    }

    /** {@code encode()}. */
    public final byte[] a() {
        return encode();
    }

    @Override
    public com.squareup.wire.Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
