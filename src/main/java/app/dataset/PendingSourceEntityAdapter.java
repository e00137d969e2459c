/*
 * A Wire adapter that turns PendingSourceEntity into proto3 bytes and back: tag 1 is expectedParts
 * and tag 2 is processedParts, both uint32. decode starts both counts at zero and overwrites them
 * as their tags arrive. encode writes the nonzero counts in tag order, followed by the
 * unknown-field bytes. The reverse-writer variant emits the same parts back to front, and
 * encodedSize adds up those same parts. All three writing methods must keep identical zero tests.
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

public final class PendingSourceEntityAdapter extends ProtoAdapter {
    public PendingSourceEntityAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, null, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // Zero is the proto3 default, so a count whose tag is absent decodes as 0. This matches
        // the encoders, which omit zero counts.
        int processedParts = 0;
        int expectedParts = 0;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // If a tag repeats, the later value overwrites the earlier one.
                expectedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
            } else if (tag != 2) {
                // Any tag other than 1 or 2 is kept in unknownFields and written out again by both
                // encoders.
                reader.readUnknownField(tag);
            } else {
                processedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new app.dataset.PendingSourceEntity(expectedParts, processedParts, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        int parts = pendingSourceEntity.expectedParts;
        // Zero counts are skipped. The size method encodedSize uses the same test, otherwise its length
        // would not match the bytes written.
        if (parts != 0) {
            // For example, expectedParts 300 needs one tag byte and two varint bytes, three bytes
            // in all.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, Integer.valueOf(parts));
        }
        parts = pendingSourceEntity.processedParts;
        if (parts != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, Integer.valueOf(parts));
        }
        // The unknown fields come last, after the known tags.
        writer.writeBytes(pendingSourceEntity.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        // The reverse writer builds its output from the end, so the parts are supplied last-first:
        // unknown fields, then tag 2, then tag 1. This yields the same byte order as the forward
        // encode.
        writer.writeBytes(pendingSourceEntity.unknownFields());
        int parts = pendingSourceEntity.processedParts;
        if (parts != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, Integer.valueOf(parts));
        }
        parts = pendingSourceEntity.expectedParts;
        if (parts != 0) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, Integer.valueOf(parts));
        }
    }

    @Override
    public final int encodedSize(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.PendingSourceEntity pendingSourceEntity = (app.dataset.PendingSourceEntity) value;
        // The size starts from the unknown byte count, and each nonzero count adds its tag and
        // varint size. With both counts zero, only the unknown bytes remain.
        int size = pendingSourceEntity.unknownFields().size();
        int parts = pendingSourceEntity.expectedParts;
        if (parts != 0) {
            size += ProtoAdapter.UINT32.encodedSizeWithTag(1, Integer.valueOf(parts));
        }
        parts = pendingSourceEntity.processedParts;
        return parts != 0 ? size + ProtoAdapter.UINT32.encodedSizeWithTag(2, Integer.valueOf(parts)) : size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
