package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for Uuid messages. Field 1 holds mostSignificantBits and field 2 holds
 * leastSignificantBits, each as a 64-bit value.
 */
public final class UuidAdapter extends j5.j_2 {
    public UuidAdapter(j5.d_2 encoding, o6.d_2 type, j5.m_2 syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        // A missing field stays 0, which is the value the encoder leaves out. An all-zero Uuid
        // therefore round-trips through an empty message.
        long mostSignificantBits = 0;
        long leastSignificantBits = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // If a tag appears twice, the later value overwrites the earlier one.
                mostSignificantBits = ((Number) j5.j_2.j.b(reader)).longValue();
            } else if (tag != 2) {
                reader.v(tag);
            } else {
                leastSignificantBits = ((Number) j5.j_2.j.b(reader)).longValue();
            }
        }
        ByteString unknownFields = reader.r(token);
        return new app.dataset.Uuid(mostSignificantBits, leastSignificantBits, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        long bits = uuid.mostSignificantBits;
        // Zero halves are not written. The size method i applies the same test, so the length it
        // computes matches the bytes written here.
        if (bits != 0) {
            j5.j_2.j.g(writer, 1, Long.valueOf(bits));
        }
        bits = uuid.leastSignificantBits;
        if (bits != 0) {
            j5.j_2.j.g(writer, 2, Long.valueOf(bits));
        }
        writer.B(uuid.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        // This writer is given the fields in the opposite order to e: unknown fields first, then
        // tag 2, then tag 1.
        writer.d(uuid.b());
        long bits = uuid.leastSignificantBits;
        if (bits != 0) {
            j5.j_2.j.h(writer, 2, Long.valueOf(bits));
        }
        bits = uuid.mostSignificantBits;
        if (bits != 0) {
            j5.j_2.j.h(writer, 1, Long.valueOf(bits));
        }
    }

    @Override
    public final int i(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        int size = uuid.unknownFields().size();
        long bits = uuid.mostSignificantBits;
        if (bits != 0) {
            size = size + j5.j_2.j.j(1, Long.valueOf(bits));
        }
        bits = uuid.leastSignificantBits;
        return bits != 0 ? size + j5.j_2.j.j(2, Long.valueOf(bits)) : size;
    }
}
