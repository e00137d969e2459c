/*
 * A Wire adapter for the field-less LatestOnly message. Decoding reads every tag as unknown and
 * wraps the bytes it collects. Both encoders write those bytes back unchanged, so a round trip
 * keeps whatever fields the input carried. redact is not supported.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;

public final class LatestOnlyAdapter extends ProtoAdapter {
    public LatestOnlyAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, null, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields, so the
        // reader can close this nested message and return the bytes it set aside meanwhile.
        long token = reader.beginMessage();
        // The message has no fields; every tag is kept as unknown.
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up.
            if (tag == -1) {
                break;
            }
            reader.readUnknownField(tag);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new app.dataset.LatestOnly(unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writing the unknown bytes is the whole encoding, so an instance decoded from a message
        // with no fields writes nothing.
        writer.writeBytes(((app.dataset.LatestOnly) value).unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // With no known fields to put in order, the reverse writer gets the same single write as
        // the forward one.
        writer.writeBytes(((app.dataset.LatestOnly) value).unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The size is just the unknown-field byte count, matching what both encode methods write.
        return ((app.dataset.LatestOnly) value).unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
        // Every call fails, so no redacted copy of this message can be obtained through its
        // adapter.
        throw new UnsupportedOperationException("redact");
    }
}
