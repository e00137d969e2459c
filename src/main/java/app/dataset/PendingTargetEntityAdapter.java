/*
 * A Wire adapter for PendingTargetEntity, with expectedParts at tag 1 and processedParts at tag 2,
 * both uint32. decode fills the counts from their tags and keeps all other tags as unknown bytes.
 * Both encoders skip zero counts and write the unknown bytes after the known tags. encodedSize
 * must apply the same tests so its total matches what they write.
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

public final class PendingTargetEntityAdapter extends ProtoAdapter {
    public PendingTargetEntityAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, null, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // An absent tag leaves its count at 0, the proto3 default, so a zero count survives a
        // round trip.
        int processedParts = 0;
        int expectedParts = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // A repeated tag replaces the earlier value, so the last one read wins.
                expectedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
            } else if (tag != 2) {
                // Tags other than 1 and 2 are set aside as unknown fields and re-emitted by both
                // encoders.
                reader.readUnknownField(tag);
            } else {
                processedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new app.dataset.PendingTargetEntity(expectedParts, processedParts, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        int parts = pendingTargetEntity.expectedParts;
        // Zero counts are not written. The size method encodedSize must skip them the same way or its length
        // disagrees with the output.
        if (parts != 0) {
            // For example, expectedParts 1 costs two bytes: one tag byte and one varint byte.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, Integer.valueOf(parts));
        }
        parts = pendingTargetEntity.processedParts;
        if (parts != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, Integer.valueOf(parts));
        }
        // The unknown bytes follow the known fields.
        writer.writeBytes(pendingTargetEntity.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        // The fields are handed over in reverse order: unknown fields, then tag 2, then
        // tag 1.
        writer.writeBytes(pendingTargetEntity.unknownFields());
        int parts = pendingTargetEntity.processedParts;
        if (parts != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, Integer.valueOf(parts));
        }
        parts = pendingTargetEntity.expectedParts;
        if (parts != 0) {
            // Tag 1 is supplied last, so it ends up first in the finished bytes, matching the
            // forward encode.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, Integer.valueOf(parts));
        }
    }

    @Override
    public final int encodedSize(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingTargetEntity pendingTargetEntity = (app.dataset.PendingTargetEntity) value;
        // Each nonzero count adds its tag and varint size to the unknown byte count. For example,
        // counts 300 and 1 with no unknown fields total 3 + 2 = 5 bytes.
        int size = pendingTargetEntity.unknownFields().size();
        int parts = pendingTargetEntity.expectedParts;
        if (parts != 0) {
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, Integer.valueOf(parts));
        }
        parts = pendingTargetEntity.processedParts;
        return parts != 0 ? size + ProtoAdapter.UINT32.encodedSizeWithTag(2, Integer.valueOf(parts)) : size;
    }

    @Override
    public Object redact(Object value) {
        // redact always throws for this type.
        throw new UnsupportedOperationException("redact");
    }
}
