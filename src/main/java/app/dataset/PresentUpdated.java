package app.dataset;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Marker message with no fields, so equality rests only on unknownFields().
 */
public final class PresentUpdated extends Message {
    public static final PresentUpdatedAdapter ADAPTER;

    static {
        final PresentUpdatedAdapter presentUpdatedAdapter = new PresentUpdatedAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PresentUpdated.class), Syntax.PROTO_3, null);
        ADAPTER = presentUpdatedAdapter;
    }

    public PresentUpdated(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PresentUpdated)) {
            return false;
        }
        return Intrinsics.areEqual(unknownFields(), ((PresentUpdated) other).unknownFields());
    }

    public int hashCode() {
        // Not cached through hashCode, unlike the messages with fields. The hash is unknownFields()'s hash as is.
        return unknownFields().hashCode();
    }

    public String toString() {
        // Fixed text, so unknownFields() content does not appear.
        return "PresentUpdated{}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
