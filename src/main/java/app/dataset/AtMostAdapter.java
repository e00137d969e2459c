/*
 * Converts AtMost messages to and from the protobuf wire format, with versions as int32 field 1.
 * decode reads tags until the reader reports the end of the message. The forward and reverse
 * encode methods produce the same bytes, making their calls in opposite order. encodedSize must
 * match those bytes exactly, so that any length prefix written around the message is correct.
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

public final class AtMostAdapter extends ProtoAdapter {
    public AtMostAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token must be handed back to endMessageAndGetUnknownFields once the loop ends, which
        // closes this message and collects its unknown bytes.
        long token = reader.beginMessage();
        int versions = 0;
        for (;;) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                reader.readUnknownField(fieldNumber);
            } else {
                // If field 1 appears more than once, each occurrence overwrites the last, so the
                // final value read wins.
                versions = ((Number) ProtoAdapter.INT32.decode(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new AtMost(versions, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(most, "value");
        int mostVersions = most.versions;
        // Skipping 0 matches the proto3 default, and decode restores 0 when the field is absent,
        // so a round trip gives an equal message.
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            ProtoAdapter.INT32.encodeWithTag(writer, 1, boxed);
        }
        writer.writeBytes(most.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(most, "value");
        // unknownFields() is written before the field, the reverse of the ProtoWriter encode.
        writer.writeBytes(most.unknownFields());
        int mostVersions = most.versions;
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            ProtoAdapter.INT32.encodeWithTag(writer, 1, boxed);
        }
    }

    @Override
    public final int encodedSize(Object value) {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(most, "value");
        int size = most.unknownFields().size();
        int mostVersions = most.versions;
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            // Example: versions 5 takes one tag byte plus one varint byte, 2 in all, while a
            // negative int32 is sign-extended to a ten-byte varint, which gives 11.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, boxed) + size;
        }
        return size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
