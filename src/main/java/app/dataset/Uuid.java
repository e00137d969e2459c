package app.dataset;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Message holding a 128-bit identifier as two signed 64-bit halves.
 */
public final class Uuid extends j5.h {
    public static final UuidAdapter ADAPTER = new UuidAdapter(j5.d_2.LENGTH_DELIMITED, j6.s_2.a.b(app.dataset.Uuid.class), j5.m_2.PROTO_3, null);
    public final long leastSignificantBits;
    public final long mostSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this(mostSignificantBits, leastSignificantBits, ByteString.EMPTY);
    }

    public Uuid(long mostSignificantBits, long leastSignificantBits, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof app.dataset.Uuid)) {
            return false;
        }
        app.dataset.Uuid uuid = (app.dataset.Uuid) obj;
        // Unknown fields must match too, so two Uuids with identical bits can still be unequal.
        if (!Intrinsics.areEqual(b(), uuid.b()) || this.mostSignificantBits != uuid.mostSignificantBits || this.leastSignificantBits != uuid.leastSignificantBits) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int i = this.g;
        if (i != 0) {
            return i;
        }
        // The hash mixes unknown fields, then the high half, then the low half, each step times
        // 37. A result of 0 is not cached and is recomputed on every call.
        i = m4.a_2.e(b().hashCode() * 37, 37, this.mostSignificantBits) + Long.hashCode(this.leastSignificantBits);
        this.g = i;
        return i;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // Both halves are printed even when zero, though zero halves are omitted on the wire.
        arrayList.add("mostSignificantBits=" + this.mostSignificantBits);
        arrayList.add("leastSignificantBits=" + this.leastSignificantBits);
        return v5.k_2.B0(arrayList, ", ", "Uuid{", "}", null, 56);
    }
}
