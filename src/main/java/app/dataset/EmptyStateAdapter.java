package app.dataset;

import app.codec.FieldEncoding;
import app.codec.Message;
import app.codec.MessageAdapter;
import app.codec.ProtoReader;
import app.codec.ProtoWriter;
import app.codec.Syntax;
import app.metrics.RendererVisitor;
import app.crypto.DeviceSecret;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for PresentNew, a message with no declared fields.
 */
public final class EmptyStateAdapter extends MessageAdapter {
    public EmptyStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object decode(RendererVisitor reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.getTimestamp();
        // The message has no fields of its own, so every tag is kept as unknown data.
        int tag;
        while ((tag = ((ProtoReader) reader.target).nextTag()) != -1) {
            reader.setCapacity(tag);
        }
        DeviceSecret unknownFields = reader.getBuffer(startTimeNanos);
        // Any bytes read reach the caller only through unknownFields.
        return new PresentNew(unknownFields);
    }

    @Override
    public void encode(RendererVisitor writer, Object value) {
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // Only unknown fields are written, so a PresentNew without them encodes to zero bytes.
        writer.writeValue(value2.unknownFields());
    }

    @Override
    public void encodeReversed(ProtoWriter writer, Object value) {
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        writer.writeUnknownFields(value2.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        Message value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // Matches encode: the size is exactly the unknown-field size.
        return value2.unknownFields().size();
    }
}
