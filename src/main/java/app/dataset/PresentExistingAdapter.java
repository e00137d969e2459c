/*
 * Reads and writes PresentExisting, whose only field is a Uuid sub-message on tag 1, handled by
 * Uuid.ADAPTER. A null entry writes no tag at all. Both encode methods and encodedSize check entry
 * for null in the same way, so size and output agree. decode turns a missing tag 1 back into null.
 */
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

public final class PresentExistingAdapter extends ProtoAdapter {
    public PresentExistingAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token must go back to endMessageAndGetUnknownFields to close this message.
        long token = reader.beginMessage();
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
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                // The unknown tags the reader collected are returned here and kept on the message.
                return new PresentExisting(uuid, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        PresentExisting presentExisting = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(presentExisting, "value");
        Uuid entry = presentExisting.entry;
        // Writing nothing for a null entry means an empty PresentExisting encodes to zero bytes,
        // apart from any unknown bytes.
        if (entry != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, entry);
        }
        // The unknown bytes go after tag 1.
        writer.writeBytes(presentExisting.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        PresentExisting presentExisting = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(presentExisting, "value");
        // Written before entry because the reverse writer builds the output back to front. The
        // unknown bytes therefore end up after tag 1, as in the forward encode.
        writer.writeBytes(presentExisting.unknownFields());
        Uuid entry = presentExisting.entry;
        if (entry != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, entry);
        }
    }

    @Override
    public int encodedSize(Object value) {
        PresentExisting presentExisting = (PresentExisting) value;
        Intrinsics.checkNotNullParameter(presentExisting, "value");
        int size = presentExisting.unknownFields().size();
        Uuid entry = presentExisting.entry;
        // For example, a null entry with no unknown bytes gives 0. Otherwise the size of the
        // tagged Uuid is added.
        return entry != null ? size + Uuid.ADAPTER.encodedSizeWithTag(1, entry) : size;
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
