package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for LatestOnly, which declares no fields of its own. Only unknown fields are carried
 * through.
 */
public final class LatestOnlyAdapter extends j5.j_2 {
    public LatestOnlyAdapter(j5.d_2 encoding, o6.d_2 type, j5.m_2 syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        // The message has no fields; every tag is kept as unknown.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            }
            reader.v(tag);
        }
        ByteString unknownFields = reader.r(token);
        return new app.dataset.LatestOnly(unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the preserved unknown fields are written.
        writer.B(((app.dataset.LatestOnly) value).b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.d(((app.dataset.LatestOnly) value).b());
    }

    @Override
    public final int i(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is just the unknown-field byte count, matching what e and f write.
        return ((app.dataset.LatestOnly) value).unknownFields().size();
    }
}
