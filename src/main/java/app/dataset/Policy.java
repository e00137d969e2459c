/*
 * An immutable proto3 Wire message offering three alternatives, atMost, latestOnly and all, of
 * which at most one may be set. The four-argument constructor enforces this by throwing
 * IllegalArgumentException, so PolicyAdapter's decode also fails on input carrying more than one
 * alternative. All three may be null. The mask constructor nulls the selected arguments, uses
 * empty unknown fields, and then goes through the same check. equals, hashCode and toString cover
 * every alternative and the unknown fields, and toString skips the null ones.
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

public final class Policy extends Message {
    public static final PolicyAdapter ADAPTER = new PolicyAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(Policy.class), Syntax.PROTO_3, null);
    /**
     * A null value in any of these three fields means that alternative is not chosen.
     */
    public final AllTargets all;
    public final AtMost atMost;
    public final LatestOnly latestOnly;

    // Each set bit of the mask replaces the matching argument with null.
    public Policy(app.dataset.AtMost atMost, app.dataset.LatestOnly latestOnly, app.dataset.AllTargets all, int defaultsMask) {
        // Example: mask 5 (bits 1 and 4) nulls atMost and all, so only latestOnly is kept. The
        // unknown fields come from ByteString.EMPTY.
        this((defaultsMask & 1) != 0 ? null : atMost, (defaultsMask & 2) != 0 ? null : latestOnly, (defaultsMask & 4) != 0 ? null : all, ByteString.EMPTY);
    }

    public Policy(AtMost atMost, app.dataset.LatestOnly latestOnly, AllTargets all, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.atMost = atMost;
        this.latestOnly = latestOnly;
        this.all = all;
        // This counts the non-null alternatives. For example, atMost and all both set gives 2 and
        // throws, while none set gives 0 and is allowed.
        if ((this.atMost != null ? 1 : 0) + (this.latestOnly != null ? 1 : 0) + (this.all != null ? 1 : 0) > 1) {
            throw new IllegalArgumentException("At most one of atMost, latestOnly, all may be non-null".toString());
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof app.dataset.Policy)) {
            return false;
        }
        app.dataset.Policy policy = (app.dataset.Policy) obj;
        return Intrinsics.areEqual(unknownFields(), policy.unknownFields()) && Intrinsics.areEqual(this.atMost, policy.atMost) && Intrinsics.areEqual(this.latestOnly, policy.latestOnly) && Intrinsics.areEqual(this.all, policy.all);
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        hash = unknownFields().hashCode();
        AtMost atMost = this.atMost;
        // Each step multiplies by 37 and adds the next field's hash, or 0 for null. A result of 0
        // is never cached and is recomputed each time.
        hash = (hash * 37) + (atMost != null ? atMost.hashCode() : 0);
        app.dataset.LatestOnly latestOnly = this.latestOnly;
        hash = (hash * 37) + (latestOnly != null ? latestOnly.hashCode() : 0);
        AllTargets all = this.all;
        hash = (hash * 37) + (all != null ? all.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        AtMost atMost = this.atMost;
        // Unset alternatives are left out, so a Policy with none set prints Policy{}.
        if (atMost != null) {
            arrayList.add("atMost=" + atMost);
        }
        app.dataset.LatestOnly latestOnly = this.latestOnly;
        if (latestOnly != null) {
            arrayList.add("latestOnly=" + latestOnly);
        }
        AllTargets all = this.all;
        if (all != null) {
            arrayList.add("all=" + all);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "Policy{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
