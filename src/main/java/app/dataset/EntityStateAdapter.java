/*
 * Converts EntityState messages to and from wire bytes, handing each of the three fields to the
 * adapter of its own sub-message type. decode keeps whichever sub-messages appear and leaves the
 * others null. encode writes only the non-null ones, so the same set of fields is present again
 * after decoding.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for EntityState, which has three optional sub-messages on tags 1, 2 and 3. Any other tag
 * goes to reader.readUnknownField, and the result of endMessageAndGetUnknownFields becomes the unknown fields.
 */
public final class EntityStateAdapter extends ProtoAdapter {
    public EntityStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token must be passed back to endMessageAndGetUnknownFields when the loop ends.
        long token = reader.beginMessage();
        PresentNew presentNew = null;
        PresentExisting presentExisting = null;
        PresentUpdated presentUpdated = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    // A repeated tag replaces the earlier sub-message rather than merging with it,
                    // so the last one wins.
                    presentNew = (PresentNew) PresentNew.ADAPTER.decode(reader);
                } else if (tag == 2) {
                    presentExisting = (PresentExisting) PresentExisting.ADAPTER.decode(reader);
                } else if (tag != 3) {
                    reader.readUnknownField(tag);
                } else {
                    presentUpdated = (PresentUpdated) PresentUpdated.ADAPTER.decode(reader);
                }
            } else {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                // The arguments go in tag order 1, 2, 3: presentNew, presentExisting,
                // presentUpdated.
                return new EntityState(presentNew, presentExisting, presentUpdated, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        EntityState entityState = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(entityState, "value");
        // No null checks: encodeWithTag writes nothing for a null sub-message. The output holds
        // only the present fields in tag order 1, 2, 3, followed by the unknown bytes.
        PresentNew.ADAPTER.encodeWithTag(writer, 1, entityState.presentNew);
        PresentExisting.ADAPTER.encodeWithTag(writer, 2, entityState.presentExisting);
        PresentUpdated.ADAPTER.encodeWithTag(writer, 3, entityState.presentUpdated);
        writer.writeBytes(entityState.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        EntityState entityState = (EntityState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(entityState, "value");
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeBytes(entityState.unknownFields());
        PresentUpdated.ADAPTER.encodeWithTag(writer, 3, entityState.presentUpdated);
        PresentExisting.ADAPTER.encodeWithTag(writer, 2, entityState.presentExisting);
        PresentNew.ADAPTER.encodeWithTag(writer, 1, entityState.presentNew);
    }

    @Override
    public int encodedSize(Object value) {
        EntityState entityState = (EntityState) value;
        Intrinsics.checkNotNullParameter(entityState, "value");
        // The three tagged sizes, each 0 when its field is null, plus the unknown bytes. An
        // EntityState with no fields and no unknown bytes therefore has a size of 0.
        int encodedSize = PresentUpdated.ADAPTER.encodedSizeWithTag(3, entityState.presentUpdated) + PresentExisting.ADAPTER.encodedSizeWithTag(2, entityState.presentExisting) + PresentNew.ADAPTER.encodedSizeWithTag(1, entityState.presentNew) + entityState.unknownFields().size();
        return encodedSize;
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
