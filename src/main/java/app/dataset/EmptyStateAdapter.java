package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for PresentNew, a message with no declared fields.
 */
public final class EmptyStateAdapter extends j5.j_2 {
    public EmptyStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.i();
        // The message has no fields of its own, so every tag is kept as unknown data.
        int tag;
        while ((tag = ((j5.a_2) reader.f).f()) != -1) {
            reader.v(tag);
        }
        ByteString unknownFields = reader.r(startTimeNanos);
        // Any bytes read reach the caller only through unknownFields.
        return new PresentNew(unknownFields);
    }

    @Override
    public void e(a1.a_2 writer, Object value) {
        j5.h value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // Only unknown fields are written, so a PresentNew without them encodes to zero bytes.
        writer.B(value2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        j5.h value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        j5.h value2 = (PresentNew) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // Matches encode: the size is exactly the unknown-field size.
        return value2.unknownFields().size();
    }
}
