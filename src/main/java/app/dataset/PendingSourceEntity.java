/*
 * An immutable proto3 Wire message holding two counts, expectedParts and processedParts, plus the
 * unknown-field bytes. PendingSourceEntityAdapter in ADAPTER encodes and decodes it. Instances
 * come only from the constructor, since newBuilder throws. equals compares the unknown fields and
 * both counts, and hashCode caches its result in the Message base field.
 */
package app.dataset;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import hashing.HashCombiner;

public final class PendingSourceEntity extends Message {
    public static final PendingSourceEntityAdapter ADAPTER = new PendingSourceEntityAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(PendingSourceEntity.class), Syntax.PROTO_3, null);
    /**
     * This is held as a Java int and decoded from a uint32 field. It is zero when the field is
     * absent from the input.
     */
    public final int expectedParts;
    public final int processedParts;

    public PendingSourceEntity(int expectedParts, int processedParts, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.expectedParts = expectedParts;
        this.processedParts = processedParts;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PendingSourceEntity)) {
            return false;
        }
        PendingSourceEntity pendingSourceEntity = (PendingSourceEntity) obj;
        return Intrinsics.areEqual(unknownFields(), pendingSourceEntity.unknownFields()) && this.expectedParts == pendingSourceEntity.expectedParts && this.processedParts == pendingSourceEntity.processedParts;
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // The unknown-field hash times 37 is mixed with expectedParts through HashCombiner, then
        // the hash of processedParts is added. A result of 0 is never cached, so such a message
        // recomputes it on each call.
        hash = HashCombiner.combine(this.expectedParts, unknownFields().hashCode() * 37, 37) + Integer.hashCode(this.processedParts);
        this.hashCode = hash;
        return hash;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // Both counts are printed even when zero, and unknown fields are never shown.
        arrayList.add("expectedParts=" + this.expectedParts);
        arrayList.add("processedParts=" + this.processedParts);
        return CollectionsKt.joinToString(arrayList, ", ", "PendingSourceEntity{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
