package app.dataset;

import ea.ByteString;
import j5.FieldEncoding;
import j5.ProtoAdapter;
import j5.ReverseProtoWriter;
import j5.Syntax;
import j6.Intrinsics;
import o6.KClass;

/**
 * Adapter for Retention, with tag 1 for policy and tag 2 for duration. A null policy and a zero
 * duration are not written.
 */
public final class EntityMetadataAdapter extends ProtoAdapter {
    public EntityMetadataAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.e(retention, "value");
        int size = retention.b().c();
        Policy policy = retention.policy;
        if (policy != null) {
            size += Policy.ADAPTER.encodedSizeWithTag(1, policy);
        }
        long duration = retention.duration;
        // For example, a null policy with duration 0 gives just b().c(), since neither tag is
        // counted.
        return duration != 0 ? ProtoAdapter.j.encodedSizeWithTag(2, Long.valueOf(duration)) + size : size;
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(retention, "value");
        // Reverse writer: fields are written last to first
        writer.d(retention.b());
        long duration = retention.duration;
        if (duration != 0) {
            ProtoAdapter.j.encodeWithTag(writer, 2, Long.valueOf(duration));
        }
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.encodeWithTag(writer, 1, policy);
        }
    }

    @Override
    public void encode(a1.a_2 writer, Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(retention, "value");
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.encodeWithTag(writer, 1, policy);
        }
        long duration = retention.duration;
        if (duration != 0) {
            ProtoAdapter.j.encodeWithTag(writer, 2, Long.valueOf(duration));
        }
        // b() is written after both fields.
        writer.B(retention.b());
    }

    @Override
    public Object decode(a1.a_2 reader) {
        Intrinsics.e(reader, "reader");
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
                duration = ((Number) ProtoAdapter.j.decode(reader)).longValue();
                continue;
            }
            // A repeated tag 1 keeps the last policy decoded.
            policy = Policy.ADAPTER.decode(reader);
        }
        ByteString buffer = reader.r(token);
        return new Retention((Policy) policy, duration, buffer);
    }
}
