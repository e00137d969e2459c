package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for PendingSourceEntity. Tag 1 holds expectedParts and tag 2 holds processedParts, both
 * read as 32-bit ints.
 */
public final class PendingSourceEntityAdapter extends j5.j_2 {
    public PendingSourceEntityAdapter(j5.d_2 encoding, o6.d_2 type, j5.m_2 syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        // A count missing from the input stays 0, which is the value the encoder omits, so zero
        // round-trips as absent.
        int processedParts = 0;
        int expectedParts = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // If the tag repeats, the last value read wins.
                expectedParts = ((Number) j5.j_2.h.b(reader)).intValue();
            } else if (tag != 2) {
                reader.v(tag);
            } else {
                processedParts = ((Number) j5.j_2.h.b(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.r(token);
        return new app.dataset.PendingSourceEntity(expectedParts, processedParts, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        int i = pendingSourceEntity.expectedParts;
        // Zero counts are skipped. The size method i uses the same test, otherwise its length
        // would not match the bytes written.
        if (i != 0) {
            j5.j_2.h.g(writer, 1, Integer.valueOf(i));
        }
        i = pendingSourceEntity.processedParts;
        if (i != 0) {
            j5.j_2.h.g(writer, 2, Integer.valueOf(i));
        }
        writer.B(pendingSourceEntity.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        // This writer receives the fields in reverse: unknown fields, then tag 2, then tag 1.
        writer.d(pendingSourceEntity.b());
        int i = pendingSourceEntity.processedParts;
        if (i != 0) {
            j5.j_2.h.h(writer, 2, Integer.valueOf(i));
        }
        i = pendingSourceEntity.expectedParts;
        if (i != 0) {
            j5.j_2.h.h(writer, 1, Integer.valueOf(i));
        }
    }

    @Override
    public final int i(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        // The size is the unknown-field bytes plus the encoded size of each non-zero count.
        int size = pendingSourceEntity.unknownFields().size();
        int i = pendingSourceEntity.expectedParts;
        if (i != 0) {
            size += j5.j_2.h.j(1, Integer.valueOf(i));
        }
        i = pendingSourceEntity.processedParts;
        return i != 0 ? size + j5.j_2.h.j(2, Integer.valueOf(i)) : size;
    }
}
