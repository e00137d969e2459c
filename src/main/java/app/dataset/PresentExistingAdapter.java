package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for PresentExisting, whose only field is an optional Uuid entry on tag 1.
 */
public final class PresentExistingAdapter extends ProtoAdapter {
    public PresentExistingAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.beginMessage();
        Uuid uuid = null;
        while (true) {
            int tag = reader.nextTag();
            // Any tag other than 1 goes to reader.readUnknownField. If tag 1 repeats, the last Uuid is
            // kept.
            if (tag != -1) {
                if (tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    uuid = (Uuid) Uuid.ADAPTER.decode(reader);
                }
            } else {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(startTimeNanos);
                return new PresentExisting(uuid, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        Uuid uuid = value2.entry;
        // A null entry writes nothing, so a PresentExisting with no entry and no unknown fields
        // encodes to zero bytes.
        if (uuid != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, uuid);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // Unknown fields are written first because the reverse writer lays fields down last to
        // first. This leaves them after tag 1, as in encode.
        writer.writeBytes(value2.unknownFields());
        Uuid uuid = value2.entry;
        if (uuid != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, uuid);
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

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
