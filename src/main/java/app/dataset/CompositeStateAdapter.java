package app.dataset;

import java.io.IOException;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for EntityState, which has three optional sub-messages on tags 1, 2 and 3. Any other tag
 * goes to reader.setCapacity, and the result of getBuffer becomes the unknown fields.
 */
public final class CompositeStateAdapter extends j5.j_2 {
    public CompositeStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.i();
        PresentNew presentNew = null;
        PresentExisting presentExisting = null;
        PresentUpdated presentUpdated = null;
        // Reads until nextTag returns -1. If a tag repeats, the later value replaces the earlier
        // one. A field that never appears stays null.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag != -1) {
                if (tag == 1) {
                    presentNew = (PresentNew) PresentNew.ADAPTER.b(reader);
                } else if (tag == 2) {
                    presentExisting = (PresentExisting) PresentExisting.ADAPTER.b(reader);
                } else if (tag != 3) {
                    reader.v(tag);
                } else {
                    presentUpdated = (PresentUpdated) PresentUpdated.ADAPTER.b(reader);
                }
            } else {
                ByteString unknownFields = reader.r(startTimeNanos);
                return new EntityState(presentNew, presentExisting, presentUpdated, unknownFields);
            }
        }
    }

    @Override
    public void e(a1.a_2 writer, Object value) {
        EntityState value2 = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // All three fields go to encodeWithTag even when null. No presence check is made here.
        PresentNew.ADAPTER.g(writer, 1, value2.presentNew);
        PresentExisting.ADAPTER.g(writer, 2, value2.presentExisting);
        PresentUpdated.ADAPTER.g(writer, 3, value2.presentUpdated);
        writer.B(value2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        EntityState value2 = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeBytes(value2.unknownFields());
        PresentUpdated.ADAPTER.encodeWithTag(writer, 3, value2.presentUpdated);
        PresentExisting.ADAPTER.encodeWithTag(writer, 2, value2.presentExisting);
        PresentNew.ADAPTER.encodeWithTag(writer, 1, value2.presentNew);
    }

    @Override
    public int encodedSize(Object value) {
        EntityState value2 = (EntityState) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // This must equal the byte count that encode and encodeReversed produce. The terms are
        // added in reverse tag order, which does not change the total.
        int encodedSize = PresentUpdated.ADAPTER.encodedSizeWithTag(3, value2.presentUpdated) + PresentExisting.ADAPTER.encodedSizeWithTag(2, value2.presentExisting) + PresentNew.ADAPTER.encodedSizeWithTag(1, value2.presentNew) + value2.unknownFields().size();
        return encodedSize;
    }
}
