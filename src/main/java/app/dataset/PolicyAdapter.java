/*
 * A Wire adapter for Policy, with atMost at tag 1, latestOnly at tag 2 and all at tag 3. Each is a
 * nested message decoded and encoded by its own type's ADAPTER. decode keeps the last value seen
 * for each tag and hands all three to the Policy constructor, which rejects input where more than
 * one was present. Both encoders and encodedSize rely on Wire's encodeWithTag and
 * encodedSizeWithTag skipping null values, so only the chosen alternative is written or counted.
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

public final class PolicyAdapter extends ProtoAdapter {
    public PolicyAdapter(FieldEncoding encoding, KClass type, Syntax syntax, Object defaultValue) {
        super(encoding, type, null, syntax, defaultValue);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // These are declared as Object because each nested adapter's decode returns Object. They
        // are cast when the Policy is built.
        Object atMost = null;
        Object latestOnly = null;
        Object all = null;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                atMost = AtMost.ADAPTER.decode(reader);
            } else if (tag != 2) {
                if (tag != 3) {
                    // Tags other than 1, 2 and 3 are kept as unknown fields and written back by
                    // both encoders.
                    reader.readUnknownField(tag);
                } else {
                    all = AllTargets.ADAPTER.decode(reader);
                }
            } else {
                latestOnly = LatestOnly.ADAPTER.decode(reader);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // If two or more of the three tags appeared, the constructor throws
        // IllegalArgumentException here.
        return new app.dataset.Policy((AtMost) atMost, (LatestOnly) latestOnly, (AllTargets) all, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        // A null alternative writes nothing. Forward order is tags 1, 2 and 3, then the unknown
        // bytes.
        AtMost.ADAPTER.encodeWithTag(writer, 1, policy.atMost);
        LatestOnly.ADAPTER.encodeWithTag(writer, 2, policy.latestOnly);
        AllTargets.ADAPTER.encodeWithTag(writer, 3, policy.all);
        writer.writeBytes(policy.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        // The reverse writer gets the parts last-first, so the final bytes match the forward
        // encode.
        writer.writeBytes(policy.unknownFields());
        AllTargets.ADAPTER.encodeWithTag(writer, 3, policy.all);
        LatestOnly.ADAPTER.encodeWithTag(writer, 2, policy.latestOnly);
        AtMost.ADAPTER.encodeWithTag(writer, 1, policy.atMost);
    }

    @Override
    public final int encodedSize(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        // The sum covers the unknown-field bytes plus each of the three fields, the same parts
        // that encode writes.
        return LatestOnly.ADAPTER.encodedSizeWithTag(2, policy.latestOnly) + (policy.unknownFields().size() + AtMost.ADAPTER.encodedSizeWithTag(1, policy.atMost)) + AllTargets.ADAPTER.encodedSizeWithTag(3, policy.all);
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
