/*
 * Wire message for a one-of with three marker cases: presentNew, presentExisting and
 * presentUpdated. The constructor rejects more than one being set, and all three may be null.
 * Equality, the cached hash and toString cover the three fields plus unknownFields(). A second
 * constructor turns masked arguments into nulls and supplies empty unknownFields().
 */
package app.dataset;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;

public final class EntityState extends Message {
    public static final EntityStateAdapter ADAPTER;
    public final PresentExisting presentExisting;
    public final PresentNew presentNew;
    public final PresentUpdated presentUpdated;

    static {
        // Created once at class load with length-delimited encoding and proto3 syntax, and every
        // instance passes it to super.
        final EntityStateAdapter entityStateAdapter = new EntityStateAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(EntityState.class), Syntax.PROTO_3, null);
        ADAPTER = entityStateAdapter;
    }

    /**
     * The fields are stored before the one-of check, but a failed check throws, so the half-built
     * object is never returned. For example, presentNew and presentUpdated both non-null count 2
     * and throw IllegalArgumentException, while one or none passes.
     */
    public EntityState(PresentNew presentNew, PresentExisting presentExisting, PresentUpdated presentUpdated, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.presentNew = presentNew;
        this.presentExisting = presentExisting;
        this.presentUpdated = presentUpdated;
        int conflict = 0;
        if ((presentNew != null ? 1 : 0) + (presentExisting != null ? 1 : 0) + (presentUpdated != null ? 1 : 0) > 1) {
            conflict = 1;
        }
        if (conflict != 0) {
            throw new IllegalArgumentException("At most one of present_new, present_existing, present_updated may be non-null".toString());
        }
    }

    /**
     * Identity is checked first as a shortcut, and any object that is not an EntityState, null
     * included, is unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EntityState)) {
            return false;
        }
        EntityState that = (EntityState) other;
        // unknownFields() takes part in equality, so states with the same set field but different unknownFields() are
        // unequal.
        if (!Intrinsics.areEqual(unknownFields(), that.unknownFields()) || !Intrinsics.areEqual(this.presentNew, that.presentNew) || !Intrinsics.areEqual(this.presentExisting, that.presentExisting) || !Intrinsics.areEqual(this.presentUpdated, that.presentUpdated)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Each field's hash is added and the total multiplied by 37. With all three null the
        // result is unknownFields().hashCode() * 50653 (37 cubed), wrapping on overflow. A result of 0 is
        // recomputed on each call.
        int hashCode = unknownFields().hashCode() * 37;
        PresentNew presentNew2 = this.presentNew;
        int updatedHash = 0;
        // A null field adds 0 before the multiply, the same as a field whose own hash is 0.
        int hashCode2 = (hashCode + (presentNew2 != null ? presentNew2.hashCode() : 0)) * 37;
        PresentExisting presentExisting2 = this.presentExisting;
        int hashCode3 = (hashCode2 + (presentExisting2 != null ? presentExisting2.hashCode() : 0)) * 37;
        PresentUpdated presentUpdated2 = this.presentUpdated;
        if (presentUpdated2 != null) {
            updatedHash = presentUpdated2.hashCode();
        }
        // The result is stored in the inherited hashCode field so later calls return it without
        // recomputing.
        int result = hashCode3 + updatedHash;
        this.hashCode = result;
        return result;
    }

    /**
     * Entries appear in the order new, existing, updated, and only when non-null. unknownFields()
     * is not shown, so an all-null state prints as EntityState{}.
     */
    public String toString() {
        ArrayList arrayList = new ArrayList();
        PresentNew presentNew2 = this.presentNew;
        if (presentNew2 != null) {
            arrayList.add("present_new=" + presentNew2);
        }
        PresentExisting presentExisting2 = this.presentExisting;
        if (presentExisting2 != null) {
            arrayList.add("present_existing=" + presentExisting2);
        }
        PresentUpdated presentUpdated2 = this.presentUpdated;
        if (presentUpdated2 != null) {
            arrayList.add("present_updated=" + presentUpdated2);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "EntityState{", "}", -1, "...", null);
    }

    // Bits in mask mark arguments to be replaced by null
    public EntityState(PresentNew presentNew, PresentExisting presentExisting, PresentUpdated presentUpdated, int mask) {
        // Bits 1, 2 and 4 map to presentNew, presentExisting and presentUpdated. For example, mask
        // 6 keeps only presentNew, so the one-of check in the main constructor cannot fail.
        this((mask & 1) != 0 ? null : presentNew, (mask & 2) != 0 ? null : presentExisting, (mask & 4) != 0 ? null : presentUpdated, ByteString.EMPTY);
    }

    /**
     * Instances are built only through the constructors, and asking for a builder always throws
     * UnsupportedOperationException.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
