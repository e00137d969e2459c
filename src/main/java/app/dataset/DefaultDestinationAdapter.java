/*
 * Any tags read during decoding are kept in unknownFields(), and both encoders write that buffer
 * back as one block, so their content is carried through a round trip even though this type
 * defines none of them.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;

/**
 * Adapter for TargetEntityDestinationDefault that reads and writes no tagged fields. Sizing counts
 * only unknownFields().size(), and encoding writes only unknownFields().
 */
public final class DefaultDestinationAdapter extends ProtoAdapter {
    public DefaultDestinationAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    /**
     * The result is exactly the number of bytes either encode method writes.
     */
    @Override
    public int encodedSize(Object obj) {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.unknownFields());
    }

    /**
     * A single writeBytes call has nothing to reverse, so this writes the same bytes as the
     * forward encoder.
     */
    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.unknownFields());
    }

    /**
     * The token from beginMessage must go back to endMessageAndGetUnknownFields once nextTag
     * reports -1.
     */
    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Every tag goes to reader.readUnknownField.
            reader.readUnknownField(tag);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // Since no field is decoded, two decoded instances can differ only through unknownFields().
        return new TargetEntityDestinationDefault(unknownFields);
    }

    /**
     * Redaction is not supported, and every call throws UnsupportedOperationException.
     */
    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
