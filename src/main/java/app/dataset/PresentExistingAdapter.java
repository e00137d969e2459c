package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for PresentExisting, whose only field is an optional Uuid entry on tag 1.
 */
public final class PresentExistingAdapter extends j5.j_2 {
    public PresentExistingAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.i();
        Uuid uuid = null;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            // Any tag other than 1 goes to reader.setCapacity. If tag 1 repeats, the last Uuid is
            // kept.
            if (tag != -1) {
                if (tag != 1) {
                    reader.v(tag);
                } else {
                    uuid = (Uuid) Uuid.ADAPTER.b(reader);
                }
            } else {
                ByteString unknownFields = reader.r(startTimeNanos);
                return new PresentExisting(uuid, unknownFields);
            }
        }
    }

    @Override
    public void e(a1.a_2 writer, Object value) {
        PresentExisting value2 = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        Uuid uuid = value2.entry;
        // A null entry writes nothing, so a PresentExisting with no entry and no unknown fields
        // encodes to zero bytes.
        if (uuid != null) {
            Uuid.ADAPTER.g(writer, 1, uuid);
        }
        writer.B(value2.unknownFields());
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
}
