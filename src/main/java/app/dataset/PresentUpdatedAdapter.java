package app.dataset;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * PresentUpdated is read and written through b() alone, so only b() is sized and encoded.
 */
public final class PresentUpdatedAdapter extends j5.j_2 {
    public PresentUpdatedAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        j5.h message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
    }

    @Override
    public void e(a1.a_2 writer, Object obj) {
        j5.h message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.B(message.b());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        j5.h message = (PresentUpdated) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.writeBytes(message.b());
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            }
            // Every tag is passed to reader.v, and none maps to a field.
            reader.v(tag);
        }
        // The result of reader.r for the token becomes the new message's unknownFields.
        ByteString unknownFields = reader.r(token);
        return new PresentUpdated(unknownFields);
    }
}
