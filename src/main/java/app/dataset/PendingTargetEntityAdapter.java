package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for PendingTargetEntity. Tag 1 holds expectedParts and tag 2 holds processedParts, both
 * as 32-bit ints.
 */
public final class PendingTargetEntityAdapter extends j5.j_2 {
    public PendingTargetEntityAdapter(j5.d_2 encoding, o6.d_2 type, j5.m_2 syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        // Counts missing from the input stay 0, the value the encoder leaves out, so zero and
        // absent decode alike.
        int processedParts = 0;
        int expectedParts = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                expectedParts = ((Number) j5.j_2.h.b(reader)).intValue();
            } else if (tag != 2) {
                reader.v(tag);
            } else {
                processedParts = ((Number) j5.j_2.h.b(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.r(token);
        return new app.dataset.PendingTargetEntity(expectedParts, processedParts, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        int i = pendingTargetEntity.expectedParts;
        // Zero counts are not written. The size method i must skip them the same way or its length
        // disagrees with the output.
        if (i != 0) {
            j5.j_2.h.g(writer, 1, Integer.valueOf(i));
        }
        i = pendingTargetEntity.processedParts;
        if (i != 0) {
            j5.j_2.h.g(writer, 2, Integer.valueOf(i));
        }
        writer.B(pendingTargetEntity.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        // The fields are handed over in the opposite order to e: unknown fields, then tag 2, then
        // tag 1.
        writer.d(pendingTargetEntity.b());
        int i = pendingTargetEntity.processedParts;
        if (i != 0) {
            j5.j_2.h.h(writer, 2, Integer.valueOf(i));
        }
        i = pendingTargetEntity.expectedParts;
        if (i != 0) {
            j5.j_2.h.h(writer, 1, Integer.valueOf(i));
        }
    }

    @Override
    public final int i(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        // The size sums the unknown-field bytes and each non-zero count's encoded size.
        int size = pendingTargetEntity.unknownFields().size();
        int i = pendingTargetEntity.expectedParts;
        if (i != 0) {
            size += j5.j_2.h.j(1, Integer.valueOf(i));
        }
        i = pendingTargetEntity.processedParts;
        return i != 0 ? size + j5.j_2.h.j(2, Integer.valueOf(i)) : size;
    }
}
