package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Message with no fields of its own. Equality and hash depend only on b().
 */
public final class AllTargets extends j5.h {
    public static final EmptyStateAdapter2 ADAPTER;

    static {
        o6.d_2 javaType = j6.s_2.a.b(AllTargets.class);
        EmptyStateAdapter2 _adapter = new EmptyStateAdapter2(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ADAPTER = _adapter;
    }

    public AllTargets(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AllTargets)) {
            return false;
        }
        return !Intrinsics.areEqual(b(), ((AllTargets) other).b()) ? false : true;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final String toString() {
        // The printed name is "All", not the class name.
        return "All{}";
    }
}
