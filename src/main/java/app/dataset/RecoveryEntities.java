/*
 * Immutable protobuf message recording recovery progress per item: two string lists and four
 * string-keyed maps whose values are target entities, pending entities, processed entities and
 * failure texts. The constructor copies every collection, RecoveryEntitiesAdapter reads and writes
 * the message, and equals, hashCode and toString cover all six fields, with equals and hashCode
 * also including the unknown bytes.
 */
package app.dataset;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import hashing.HashCombiner;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class RecoveryEntities extends Message {

    /**
     * Repeated field; order and duplicates are kept as decoded.
     */
    public final List<String> examined;

    public final Map<String, TargetEntity> collected;

    public final Map<String, PendingTargetEntity> pending;

    public final Map<String, ProcessedTargetEntity> processed;

    public final List<String> metadataApplied;

    /**
     * Keys map to plain strings, unlike the other three maps, whose values are messages.
     */
    public final Map<String, String> failed;

    public static final RecoveryEntitiesAdapter ADAPTER = new RecoveryEntitiesAdapter(Reflection.getOrCreateKotlinClass(RecoveryEntities.class));

    public RecoveryEntities(List examined, Map collected, Map pending, Map processed, List metadataApplied, Map failed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(examined, "examined");
        Intrinsics.checkNotNullParameter(collected, "collected");
        Intrinsics.checkNotNullParameter(pending, "pending");
        Intrinsics.checkNotNullParameter(processed, "processed");
        Intrinsics.checkNotNullParameter(metadataApplied, "metadataApplied");
        Intrinsics.checkNotNullParameter(failed, "failed");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        // Each collection is copied, so later changes to the caller's list or map do not show up
        // in this message.
        this.examined = Internal.immutableCopyOf("examined", examined);
        this.collected = Internal.immutableCopyOf("collected", collected);
        this.pending = Internal.immutableCopyOf("pending", pending);
        this.processed = Internal.immutableCopyOf("processed", processed);
        this.metadataApplied = Internal.immutableCopyOf("metadataApplied", metadataApplied);
        this.failed = Internal.immutableCopyOf("failed", failed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecoveryEntities)) {
            return false;
        }
        RecoveryEntities recoveryEntities = (RecoveryEntities) obj;
        // Unknown bytes take part, so two messages with equal fields but different unrecognised
        // data are not equal.
        return Intrinsics.areEqual(unknownFields(), recoveryEntities.unknownFields()) && Intrinsics.areEqual(this.examined, recoveryEntities.examined) && Intrinsics.areEqual(this.collected, recoveryEntities.collected) && Intrinsics.areEqual(this.pending, recoveryEntities.pending) && Intrinsics.areEqual(this.processed, recoveryEntities.processed) && Intrinsics.areEqual(this.metadataApplied, recoveryEntities.metadataApplied) && Intrinsics.areEqual(this.failed, recoveryEntities.failed);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Folds the fields in the order unknownFields, examined, collected, pending, processed,
        // metadataApplied, failed, scaling the running value by 37 between steps; the two lists go
        // through HashCombiner.combine with that running value and 37.
        int hashCode = (this.collected.hashCode() + HashCombiner.combine(this.examined, unknownFields().hashCode() * 37, 37)) * 37;
        int hashCode2 = this.pending.hashCode();
        int hashCode3 = this.failed.hashCode() + HashCombiner.combine(this.metadataApplied, (this.processed.hashCode() + ((hashCode2 + hashCode) * 37)) * 37, 37);
        // Cached in the inherited field; a result of 0 looks the same as not yet computed and is
        // recomputed on each call.
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        if (!this.examined.isEmpty()) {
            // String lists go through Internal.sanitize, while maps are printed with their own
            // toString.
            arrayList.add("examined=" + Internal.sanitize(this.examined));
        }
        if (!this.collected.isEmpty()) {
            arrayList.add("collected=" + this.collected);
        }
        if (!this.pending.isEmpty()) {
            arrayList.add("pending=" + this.pending);
        }
        if (!this.processed.isEmpty()) {
            arrayList.add("processed=" + this.processed);
        }
        if (!this.metadataApplied.isEmpty()) {
            arrayList.add("metadataApplied=" + Internal.sanitize(this.metadataApplied));
        }
        if (!this.failed.isEmpty()) {
            arrayList.add("failed=" + this.failed);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "RecoveryEntities{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Building is through the constructor only; this always throws.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
