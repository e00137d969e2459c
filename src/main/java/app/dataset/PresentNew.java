package app.dataset;

import ea.ByteString;
import j5.FieldEncoding;
import j5.Message;
import j5.Syntax;
import j6.Intrinsics;
import j6.Reflection;

/**
 * Marker message with no fields of its own. Two instances are equal exactly when their b() values
 * are equal.
 */
public final class PresentNew extends Message {
    public static final EmptyStateAdapter ADAPTER;

    static {
        final EmptyStateAdapter emptyStateAdapter = new EmptyStateAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.a.b(PresentNew.class), Syntax.PROTO_3, null);
        ADAPTER = emptyStateAdapter;
    }

    public PresentNew(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.e(unknownFields, "unknownFields");
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PresentNew)) {
            return false;
        }
        return Intrinsics.a(b(), ((PresentNew) other).b());
    }

    public int hashCode() {
        // Not cached through g, unlike the messages with fields. The hash is b()'s hash unchanged.
        return b().hashCode();
    }

    public String toString() {
        // Fixed text, so b() content never shows in the string.
        return "PresentNew{}";
    }
}
