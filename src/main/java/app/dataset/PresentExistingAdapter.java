package app.dataset;

import app.codec.FieldEncoding;
import app.codec.MessageAdapter;
import app.codec.ProtoReader;
import app.codec.ProtoWriter;
import app.codec.Syntax;
import app.crypto.DeviceSecret;
import app.metrics.RendererVisitor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for PresentExisting, whose only field is an optional Uuid entry on tag 1.
 */
public final class PresentExistingAdapter extends MessageAdapter {
    public PresentExistingAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object decode(RendererVisitor reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.getTimestamp();
        Uuid uuid = null;
        while (true) {
            int tag = ((ProtoReader) reader.target).nextTag();
            // Any tag other than 1 goes to reader.setCapacity. If tag 1 repeats, the last Uuid is
            // kept.
            if (tag != -1) {
                if (tag != 1) {
                    reader.setCapacity(tag);
                } else {
                    uuid = (Uuid) Uuid.ADAPTER.decode(reader);
                }
            } else {
                DeviceSecret unknownFields = reader.getBuffer(startTimeNanos);
                return new PresentExisting(uuid, unknownFields);
            }
        }
    }

    @Override
    public void encode(RendererVisitor writer, Object value) {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        Uuid uuid = value2.entry;
        // A null entry writes nothing, so a PresentExisting with no entry and no unknown fields
        // encodes to zero bytes.
        if (uuid != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, uuid);
        }
        writer.writeValue(value2.unknownFields());
    }

    @Override
    public void encodeReversed(ProtoWriter writer, Object value) {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // Unknown fields are written first because the reverse writer lays fields down last to
        // first. This leaves them after tag 1, as in encode.
        writer.writeUnknownFields(value2.unknownFields());
        Uuid uuid = value2.entry;
        if (uuid != null) {
            Uuid.ADAPTER.encodeReversedWithTag(writer, 1, uuid);
        }
    }

    @Override
    public int encodedSize(Object value) {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        int size = value2.unknownFields().size();
        Uuid uuid = value2.entry;
        return uuid != null ? size + Uuid.ADAPTER.encodedSizeWithTag(1, uuid) : size;
    }
}
