package app.dataset;

import ea.ByteString;
import j5.FieldEncoding;
import j5.Message;
import j5.Syntax;
import j6.Intrinsics;
import j6.Reflection;

/**
 * Marker message with no fields, so equality rests only on b().
 */
public final class PresentUpdated extends Message {
    public static final PresentUpdatedAdapter ADAPTER;

    static {
        final PresentUpdatedAdapter presentUpdatedAdapter = new PresentUpdatedAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.a.b(PresentUpdated.class), Syntax.PROTO_3, null);
        ADAPTER = presentUpdatedAdapter;
    }

    public PresentUpdated(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.e(unknownFields, "unknownFields");
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PresentUpdated)) {
            return false;
        }
        return Intrinsics.a(b(), ((PresentUpdated) other).b());
    }

    public int hashCode() {
        // Not cached through g, unlike the messages with fields. The hash is b()'s hash as is.
        return b().hashCode();
    }

    public String toString() {
        // Fixed text, so b() content does not appear.
        return "PresentUpdated{}";
    }
}
