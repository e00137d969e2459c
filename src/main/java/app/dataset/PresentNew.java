package app.dataset;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Marker message with no fields of its own. Two instances are equal exactly when their unknownFields() values
 * are equal.
 */
public final class PresentNew extends Message {
    public static final PresentNewAdapter ADAPTER;

    static {
        final PresentNewAdapter presentNewAdapter = new PresentNewAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PresentNew.class), Syntax.PROTO_3, null);
        ADAPTER = presentNewAdapter;
    }

    public PresentNew(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PresentNew)) {
            return false;
        }
        return Intrinsics.areEqual(unknownFields(), ((PresentNew) other).unknownFields());
    }

    public int hashCode() {
        // Not cached through hashCode, unlike the messages with fields. The hash is unknownFields()'s hash unchanged.
        return unknownFields().hashCode();
    }

    public String toString() {
        // Fixed text, so unknownFields() content never shows in the string.
        return "PresentNew{}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
