/*
 * An immutable proto3 Wire message that pairs an optional Policy with a long duration and the
 * unknown-field bytes. RetentionAdapter, held in ADAPTER, handles its encoding. Instances come
 * only from the constructor, since newBuilder throws. equals and hashCode compare the unknown
 * fields, the policy by value and the duration.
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

public final class Retention extends Message {
    public static final RetentionAdapter ADAPTER = new RetentionAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(Retention.class), Syntax.PROTO_3, null);
    public final long duration;
    /**
     * This may be null, meaning no policy is set, and equals, hashCode and toString all handle
     * that case.
     */
    public final Policy policy;

    public Retention(Policy policy, long duration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.policy = policy;
        this.duration = duration;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Retention)) {
            return false;
        }
        Retention retention = (Retention) obj;
        return Intrinsics.areEqual(unknownFields(), retention.unknownFields()) && Intrinsics.areEqual(this.policy, retention.policy) && this.duration == retention.duration;
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        hash = unknownFields().hashCode();
        Policy policy = this.policy;
        // A null policy contributes 0. The running value is multiplied by 37 again before the
        // duration's hash is added, and a result of 0 is never cached.
        hash = ((hash * 37) + (policy != null ? policy.hashCode() : 0)) * 37;
        hash += Long.hashCode(this.duration);
        this.hashCode = hash;
        return hash;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        Policy policy = this.policy;
        if (policy != null) {
            arrayList.add("policy=" + policy);
        }
        // The duration is always printed, even when zero, while a null policy is omitted.
        arrayList.add("duration=" + this.duration);
        return CollectionsKt.joinToString(arrayList, ", ", "Retention{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
