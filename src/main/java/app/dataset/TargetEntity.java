/*
 * Wire message describing one target by a required path plus an optional TargetEntityDestination
 * and two optional Metadata values, existing and current. The hash is computed once and cached in
 * the inherited hashCode field. toString always shows the path, but shows the other parts only
 * when they are set.
 */
package app.dataset;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import hashing.HashCombiner;

/**
 * Message with one path and three optional parts. Equality covers unknownFields() and all four fields.
 */
public final class TargetEntity extends Message {
    public static final TargetEntityAdapter ADAPTER;
    public final Metadata currentMetadata;
    public final TargetEntityDestination destination;
    public final Metadata existingMetadata;
    /**
     * Never null once constructed, since the constructor checks it before storing.
     */
    public final String path;

    static {
        // Built once when the class loads, with length-delimited encoding and proto3 syntax, and
        // passed to super by every instance.
        final TargetEntityAdapter targetEntityAdapter = new TargetEntityAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(TargetEntity.class), Syntax.PROTO_3, null);
        ADAPTER = targetEntityAdapter;
    }

    /**
     * Unlike TargetEntityDestination, there is no one-of check here, so destination and both
     * metadata values can all be set together.
     */
    public TargetEntity(String path, TargetEntityDestination destination, Metadata existingMetadata, Metadata currentMetadata, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.path = path;
        this.destination = destination;
        this.existingMetadata = existingMetadata;
        this.currentMetadata = currentMetadata;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntity)) {
            return false;
        }
        TargetEntity that = (TargetEntity) other;
        if (!Intrinsics.areEqual(unknownFields(), that.unknownFields()) || !Intrinsics.areEqual(this.path, that.path) || !Intrinsics.areEqual(this.destination, that.destination) || !Intrinsics.areEqual(this.existingMetadata, that.existingMetadata) || !Intrinsics.areEqual(this.currentMetadata, that.currentMetadata)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A zero in hashCode means "not computed yet", so a hash that really is 0 is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // The seed given to HashCombiner.combine is unknownFields().hashCode() times 37. Its
        // result is then folded with destination, existingMetadata and currentMetadata: each
        // field's hash is added, the total is multiplied by 37, and a null field adds 0.
        int pathHash = HashCombiner.combine(this.path, unknownFields().hashCode() * 37, 37);
        TargetEntityDestination targetEntityDestination = this.destination;
        int destinationHash = (pathHash + (targetEntityDestination != null ? targetEntityDestination.hashCode() : 0)) * 37;
        Metadata ruleHost = this.existingMetadata;
        int currentHash = 0;
        int hashCode = (destinationHash + (ruleHost != null ? ruleHost.hashCode() : 0)) * 37;
        Metadata ruleHost2 = this.currentMetadata;
        if (ruleHost2 != null) {
            currentHash = ruleHost2.hashCode();
        }
        int result = hashCode + currentHash;
        // Storing the result lets later calls return it without recomputing.
        this.hashCode = result;
        return result;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // The path goes through Internal.sanitize before it is added, while the nested parts use
        // their own toString.
        arrayList.add("path=" + Internal.sanitize(this.path));
        TargetEntityDestination targetEntityDestination = this.destination;
        if (targetEntityDestination != null) {
            arrayList.add("destination=" + targetEntityDestination);
        }
        Metadata ruleHost = this.existingMetadata;
        if (ruleHost != null) {
            arrayList.add("existingMetadata=" + ruleHost);
        }
        Metadata ruleHost2 = this.currentMetadata;
        if (ruleHost2 != null) {
            arrayList.add("currentMetadata=" + ruleHost2);
        }
        // With all three optional parts null, the text holds only the path entry.
        return CollectionsKt.joinToString(arrayList, ", ", "TargetEntity{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
