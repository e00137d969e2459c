package a1;

import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import okio.ByteString;

/**
 * Stand-in for Wire's {@code ProtoReader} and {@code ProtoWriter} under one scrambled name (R8
 * merged the two roles): a wrapper of a real reader or writer.
 */
public final class a_2 {
    public final ProtoReader reader;
    public final ProtoWriter writer;
    /** The tag reader ({@code j5.a_2}). */
    public final Object f;

    public a_2(ProtoReader reader) {
        this.reader = reader;
        this.writer = null;
        this.f = new j5.a_2(reader);
    }

    public a_2(ProtoWriter writer) {
        this.reader = null;
        this.writer = writer;
        this.f = null;
    }

    /** {@code beginMessage()}. */
    public long i() {
        try {
            return reader.beginMessage();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@code endMessageAndGetUnknownFields(long)}. */
    public ByteString r(long token) {
        try {
            return reader.endMessageAndGetUnknownFields(token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** {@code readUnknownField(int)}. */
    public void v(int tag) {
        reader.readUnknownField(tag);
    }

    /** {@code writeBytes(ByteString)}. */
    public void B(okio.ByteString bytes) {
        try {
            writer.writeBytes(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
