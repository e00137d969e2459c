/*
 * A marker Wire message with no declared fields. Its only content is the unknown-field bytes kept
 * from decoding, which equals and hashCode compare and which LatestOnlyAdapter writes back out
 * unchanged.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;

public final class LatestOnly extends Message {
    /**
     * The adapter is registered with length-delimited encoding, proto3 syntax and a null default
     * value.
     */
    public static final LatestOnlyAdapter ADAPTER = new LatestOnlyAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(LatestOnly.class), Syntax.PROTO_3, null);

    public LatestOnly(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof LatestOnly && Intrinsics.areEqual(unknownFields(), ((LatestOnly) obj).unknownFields());
    }

    public int hashCode() {
        // The hash is the unknown fields' hash. It is not cached in hashCode, unlike the other messages
        // here.
        return unknownFields().hashCode();
    }

    public String toString() {
        // The text is fixed, so two instances with different unknown fields print the same even
        // though equals tells them apart.
        return "LatestOnly{}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
