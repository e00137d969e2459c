package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Message with no fields of its own. Two instances are equal exactly when their b() values are
 * equal, and hashCode is b()'s hash.
 */
public final class TargetEntityDestinationDefault extends j5.h {
    public static final DefaultDestinationAdapter ADAPTER;

    static {
        o6.d_2 javaType = j6.s_2.a.b(TargetEntityDestinationDefault.class);
        DefaultDestinationAdapter _adapter = new DefaultDestinationAdapter(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ADAPTER = _adapter;
    }

    public TargetEntityDestinationDefault(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntityDestinationDefault)) {
            return false;
        }
        return !Intrinsics.areEqual(b(), ((TargetEntityDestinationDefault) other).b()) ? false : true;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final String toString() {
        return "TargetEntityDestinationDefault{}";
    }
}
