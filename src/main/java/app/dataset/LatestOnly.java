package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Message with no fields. Two instances are equal only when their unknown fields are equal.
 */
public final class LatestOnly extends j5.h {
    public static final LatestOnlyAdapter ADAPTER = new LatestOnlyAdapter(j5.d_2.LENGTH_DELIMITED, j6.s_2.a.b(LatestOnly.class), j5.m_2.PROTO_3, null);

    public LatestOnly(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof LatestOnly && Intrinsics.areEqual(b(), ((LatestOnly) obj).b());
    }

    public int hashCode() {
        // The hash is the unknown fields' hash. It is not cached in g, unlike the other messages
        // here.
        return b().hashCode();
    }

    public String toString() {
        return "LatestOnly{}";
    }
}
