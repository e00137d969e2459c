/*
 * Reads and writes PresentNew, a message with no known fields, so its entire content is its
 * unknown bytes. decode keeps everything it reads as unknown. Both encode methods and encodedSize
 * work only with those bytes, so a decode followed by an encode writes the same bytes back.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class PresentNewAdapter extends ProtoAdapter {
    public PresentNewAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token must be returned to endMessageAndGetUnknownFields once the loop ends.
        long token = reader.beginMessage();
        // The message has no fields of its own, so every tag is kept as unknown data.
        int tag;
        while ((tag = reader.nextTag()) != -1) {
            reader.readUnknownField(tag);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // An empty body gives a PresentNew with empty unknown bytes.
        return new PresentNew(unknownFields);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        // Held as a Message, since only unknownFields is used.
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // This is the whole output; nothing else is written.
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // There is only one block of bytes, so the forward and reverse writers produce the same
        // output.
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // The size is just the unknown bytes, 0 for an empty PresentNew, matching what encode
        // writes.
        return value2.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
