/*
 * A Wire adapter for Uuid, with mostSignificantBits at tag 1 and leastSignificantBits at tag 2,
 * both int64. decode starts each half at zero and overwrites it when its tag appears. The forward
 * encoder writes the nonzero halves in tag order and then the unknown bytes, the reverse encoder
 * supplies the same parts back to front, and encodedSize totals them with the same zero tests. A
 * Uuid whose halves are both zero and which has no unknown fields encodes to no bytes at all.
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

public final class UuidAdapter extends ProtoAdapter {
    public UuidAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, null, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // An absent tag leaves its half at 0, which the encoders also omit, so a zero half
        // survives a round trip.
        long mostSignificantBits = 0;
        long leastSignificantBits = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // A repeated tag overwrites the earlier value, so the last one read wins.
                mostSignificantBits = ((Number) ProtoAdapter.INT64.decode(reader)).longValue();
            } else if (tag != 2) {
                // Other tags are kept as unknown fields and written back by both encoders.
                reader.readUnknownField(tag);
            } else {
                leastSignificantBits = ((Number) ProtoAdapter.INT64.decode(reader)).longValue();
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new app.dataset.Uuid(mostSignificantBits, leastSignificantBits, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        long bits = uuid.mostSignificantBits;
        // Zero halves are not written. The size method encodedSize applies the same test, so the length it
        // computes matches the bytes written here.
        if (bits != 0) {
            // For example, a negative half, as when its top bit is set, takes a 10-byte varint
            // plus one tag byte, 11 bytes in all.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, Long.valueOf(bits));
        }
        bits = uuid.leastSignificantBits;
        if (bits != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(bits));
        }
        writer.writeBytes(uuid.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        // This writer is given the fields in reverse order: unknown fields first, then
        // tag 2, then tag 1.
        writer.writeBytes(uuid.unknownFields());
        long bits = uuid.leastSignificantBits;
        if (bits != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(bits));
        }
        bits = uuid.mostSignificantBits;
        if (bits != 0) {
            // Tag 1 is supplied last so that it comes first in the finished output, as in the
            // forward encode.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, Long.valueOf(bits));
        }
    }

    @Override
    public final int encodedSize(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Uuid uuid = (app.dataset.Uuid) value;
        // The total mirrors the encoders: the unknown bytes plus the tag and varint size of each
        // nonzero half. With both halves negative, that adds 22 bytes.
        int size = uuid.unknownFields().size();
        long bits = uuid.mostSignificantBits;
        if (bits != 0) {
            size = size + ProtoAdapter.INT64.encodedSizeWithTag(1, Long.valueOf(bits));
        }
        bits = uuid.leastSignificantBits;
        return bits != 0 ? size + ProtoAdapter.INT64.encodedSizeWithTag(2, Long.valueOf(bits)) : size;
    }

    @Override
    public Object redact(Object value) {
        // redact always throws UnsupportedOperationException for this type.
        throw new UnsupportedOperationException("redact");
    }
}
