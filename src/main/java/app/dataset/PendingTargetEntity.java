package app.dataset;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Progress counts for a target entity. The constructor takes any int values, including negatives.
 */
public final class PendingTargetEntity extends j5.h {
    public static final PendingTargetEntityAdapter ADAPTER = new PendingTargetEntityAdapter(j5.d_2.LENGTH_DELIMITED, j6.s_2.a.b(PendingTargetEntity.class), j5.m_2.PROTO_3, null);
    public final int expectedParts;
    public final int processedParts;

    public PendingTargetEntity(int expectedParts, int processedParts, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.expectedParts = expectedParts;
        this.processedParts = processedParts;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PendingTargetEntity)) {
            return false;
        }
        PendingTargetEntity pendingTargetEntity = (PendingTargetEntity) obj;
        // Unknown fields take part in equality along with both counts.
        return Intrinsics.areEqual(b(), pendingTargetEntity.b()) && this.expectedParts == pendingTargetEntity.expectedParts && this.processedParts == pendingTargetEntity.processedParts;
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int i = this.g;
        if (i != 0) {
            return i;
        }
        // The hash mixes unknown fields, expectedParts and processedParts in that order. A result
        // of 0 is not cached and is recomputed.
        i = b1.u_2.x(this.expectedParts, b().hashCode() * 37, 37) + Integer.hashCode(this.processedParts);
        this.g = i;
        return i;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // Both counts are printed even when zero.
        arrayList.add("expectedParts=" + this.expectedParts);
        arrayList.add("processedParts=" + this.processedParts);
        return v5.k_2.B0(arrayList, ", ", "PendingTargetEntity{", "}", null, 56);
    }
}
