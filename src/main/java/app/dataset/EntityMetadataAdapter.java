package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for Retention, with tag 1 for policy and tag 2 for duration. A null policy and a zero
 * duration are not written.
 */
public final class EntityMetadataAdapter extends j5.j_2 {
    public EntityMetadataAdapter(j5.d_2 fieldEncoding, o6.d_2 type, j5.m_2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int i(Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(retention, "value");
        int size = retention.unknownFields().size();
        Policy policy = retention.policy;
        if (policy != null) {
            size += Policy.ADAPTER.j(1, policy);
        }
        long duration = retention.duration;
        // For example, a null policy with duration 0 gives just unknownFields().size(), since neither tag is
        // counted.
        return duration != 0 ? j5.j_2.j.j(2, Long.valueOf(duration)) + size : size;
    }

    @Override
    public void f(j5.l_2 writer, Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(retention, "value");
        // Reverse writer: fields are written last to first
        writer.d(retention.b());
        long duration = retention.duration;
        if (duration != 0) {
            j5.j_2.j.h(writer, 2, Long.valueOf(duration));
        }
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.h(writer, 1, policy);
        }
    }

    @Override
    public void e(a1.a_2 writer, Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(retention, "value");
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.g(writer, 1, policy);
        }
        long duration = retention.duration;
        if (duration != 0) {
            j5.j_2.j.g(writer, 2, Long.valueOf(duration));
        }
        // b() is written after both fields.
        writer.B(retention.b());
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        Object policy = null;
        // Starts at 0, so a message without tag 2 decodes with duration 0, the same value the
        // encoders omit.
        long duration = 0;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                if (tag != 2) {
                    reader.v(tag);
                    continue;
                }
                duration = ((Number) j5.j_2.j.b(reader)).longValue();
                continue;
            }
            // A repeated tag 1 keeps the last policy decoded.
            policy = Policy.ADAPTER.b(reader);
        }
        ByteString buffer = reader.r(token);
        return new Retention((Policy) policy, duration, buffer);
    }
}
