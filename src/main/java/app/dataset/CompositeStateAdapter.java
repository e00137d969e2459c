package app.dataset;

import app.codec.MessageAdapter;
import app.codec.ProtoReader;
import app.codec.ProtoWriter;
import app.codec.FieldEncoding;
import app.codec.Syntax;
import app.crypto.DeviceSecret;
import app.metrics.RendererVisitor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for EntityState, which has three optional sub-messages on tags 1, 2 and 3. Any other tag
 * goes to reader.setCapacity, and the result of getBuffer becomes the unknown fields.
 */
public final class CompositeStateAdapter extends MessageAdapter {
    public CompositeStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, syntax, identity);
    }

    @Override
    public Object decode(RendererVisitor reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long startTimeNanos = reader.getTimestamp();
        PresentNew presentNew = null;
        PresentExisting presentExisting = null;
        PresentUpdated presentUpdated = null;
        // Reads until nextTag returns -1. If a tag repeats, the later value replaces the earlier
        // one. A field that never appears stays null.
        while (true) {
            int tag = ((ProtoReader) reader.target).nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    presentNew = (PresentNew) PresentNew.ADAPTER.decode(reader);
                } else if (tag == 2) {
                    presentExisting = (PresentExisting) PresentExisting.ADAPTER.decode(reader);
                } else if (tag != 3) {
                    reader.setCapacity(tag);
                } else {
                    presentUpdated = (PresentUpdated) PresentUpdated.ADAPTER.decode(reader);
                }
            } else {
                DeviceSecret unknownFields = reader.getBuffer(startTimeNanos);
                return new EntityState(presentNew, presentExisting, presentUpdated, unknownFields);
            }
        }
    }

    @Override
    public void encode(RendererVisitor writer, Object value) {
        EntityState value2 = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // All three fields go to encodeWithTag even when null. No presence check is made here.
        PresentNew.ADAPTER.encodeWithTag(writer, 1, value2.presentNew);
        PresentExisting.ADAPTER.encodeWithTag(writer, 2, value2.presentExisting);
        PresentUpdated.ADAPTER.encodeWithTag(writer, 3, value2.presentUpdated);
        writer.writeValue(value2.unknownFields());
    }

    @Override
    public void encodeReversed(ProtoWriter writer, Object value) {
        EntityState value2 = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeUnknownFields(value2.unknownFields());
        PresentUpdated.ADAPTER.encodeReversedWithTag(writer, 3, value2.presentUpdated);
        PresentExisting.ADAPTER.encodeReversedWithTag(writer, 2, value2.presentExisting);
        PresentNew.ADAPTER.encodeReversedWithTag(writer, 1, value2.presentNew);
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
