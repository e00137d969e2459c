/*
 * Sizing, encoding and decoding all pass through unknownFields(). decode gathers every tag into
 * that buffer and both encoders write it back as one block, so its content is carried through a
 * round trip.
 */
package app.dataset;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * PresentUpdated is read and written through unknownFields() alone, so only unknownFields() is sized and encoded.
 */
public final class PresentUpdatedAdapter extends ProtoAdapter {
    public PresentUpdatedAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    /**
     * Returns exactly the number of bytes either encode method writes.
     */
    @Override
    public int encodedSize(Object obj) {
        Message message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        Message message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.unknownFields());
    }

    /**
     * A single writeBytes call has no order to reverse, so this writes the same bytes as the
     * forward encoder.
     */
    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        Message message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // This token must be handed back to endMessageAndGetUnknownFields after nextTag returns
        // -1.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Every tag is passed to reader.readUnknownField, and none maps to a field.
            reader.readUnknownField(tag);
        }
        // The result of reader.endMessageAndGetUnknownFields for the token becomes the new message's unknownFields.
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new PresentUpdated(unknownFields);
    }

    /**
     * Redaction is not supported, and every call throws UnsupportedOperationException.
     */
    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
