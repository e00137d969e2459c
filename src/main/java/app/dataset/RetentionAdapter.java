/*
 * Wire adapter for Retention, whose two fields are an optional nested Policy under tag 1 and an
 * int64 duration under tag 2. Sizing and both encoders leave out a null policy and a zero
 * duration, so they agree on the byte count. decode starts from those same defaults, so omitted
 * fields read back as null and 0.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;

public final class RetentionAdapter extends ProtoAdapter {
    public RetentionAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    /**
     * With a duration of 3600 and no policy the size is 3 plus unknownFields(): one byte for the
     * tag-2 key and two for the varint 3600.
     */
    @Override
    public int encodedSize(Object obj) {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(retention, "value");
        int size = retention.unknownFields().size();
        Policy policy = retention.policy;
        if (policy != null) {
            size += Policy.ADAPTER.encodedSizeWithTag(1, policy);
        }
        long duration = retention.duration;
        // For example, a null policy with duration 0 gives just unknownFields().size(), since neither tag is
        // counted.
        return duration != 0 ? ProtoAdapter.INT64.encodedSizeWithTag(2, Long.valueOf(duration)) + size : size;
    }

    /**
     * Calls run unknownFields, duration, policy, so after reversal the bytes run policy, duration,
     * unknownFields, as in the forward encoder.
     */
    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(retention, "value");
        // Reverse writer: fields are written last to first
        writer.writeBytes(retention.unknownFields());
        long duration = retention.duration;
        if (duration != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(duration));
        }
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.encodeWithTag(writer, 1, policy);
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        Retention retention = (Retention) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(retention, "value");
        Policy policy = retention.policy;
        if (policy != null) {
            Policy.ADAPTER.encodeWithTag(writer, 1, policy);
        }
        long duration = retention.duration;
        if (duration != 0) {
            // A negative duration is nonzero and still written; as an INT64 varint it takes ten
            // bytes plus the key.
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(duration));
        }
        // unknownFields() is written after both fields.
        writer.writeBytes(retention.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        Object policy = null;
        long duration = 0;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Tag 1 falls through to the Policy decode at the bottom of the loop, tag 2 reads
            // duration, and any other tag is kept as an unknown field. A repeated tag keeps its
            // last value.
            if (tag != 1) {
                if (tag != 2) {
                    reader.readUnknownField(tag);
                    continue;
                }
                duration = ((Number) ProtoAdapter.INT64.decode(reader)).longValue();
                continue;
            }
            policy = Policy.ADAPTER.decode(reader);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new Retention((Policy) policy, duration, unknownFields);
    }

    /**
     * Redaction is not supported, and every call throws UnsupportedOperationException.
     */
    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
