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
 * Adapter for AllTargets, which it reads and writes without any tagged fields. Only unknownFields() is sized
 * and written.
 */
public final class AllTargetsAdapter extends ProtoAdapter {
    public AllTargetsAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        Message message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // No tag is kept as a field, and each one goes to reader.readUnknownField.
            reader.readUnknownField(tag);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new AllTargets(unknownFields);
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        Message message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        Message message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        // Holds the same content as the forward encoder. With only unknownFields() written, field order is not
        // a concern.
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
