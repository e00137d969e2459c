package app.dataset;

import ea.ByteString;
import j5.FieldEncoding;
import j5.Message;
import j5.Syntax;
import j6.Intrinsics;
import j6.Reflection;
import java.util.ArrayList;

/**
 * Message with one path and three optional parts. Equality covers b() and all four fields.
 */
public final class TargetEntity extends Message {
    public static final EntityAdapter ADAPTER;
    public final RuleHost currentMetadata;
    public final TargetEntityDestination destination;
    public final RuleHost existingMetadata;
    public final String path;

    static {
        // Built once per class. The constructor passes this same instance to the superclass.
        final EntityAdapter entityAdapter = new EntityAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.a.b(TargetEntity.class), Syntax.PROTO_3, null);
        ADAPTER = entityAdapter;
    }

    public TargetEntity(String path2, TargetEntityDestination destination2, RuleHost existingMetadata2, RuleHost currentMetadata2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.e(path2, "path");
        Intrinsics.e(unknownFields, "unknownFields");
        this.path = path2;
        this.destination = destination2;
        this.existingMetadata = existingMetadata2;
        this.currentMetadata = currentMetadata2;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntity)) {
            return false;
        }
        TargetEntity that = (TargetEntity) other;
        if (!Intrinsics.a(b(), that.b()) || !Intrinsics.a(this.path, that.path) || !Intrinsics.a(this.destination, that.destination) || !Intrinsics.a(this.existingMetadata, that.existingMetadata) || !Intrinsics.a(this.currentMetadata, that.currentMetadata)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A zero in g means "not computed yet", so a hash that really is 0 is recomputed on every
        // call.
        int cached = this.g;
        if (cached != 0) {
            return cached;
        }
        // Each step multiplies by 37 before the next field is added, and null fields add 0. With
        // all three optional fields null the result is pathHash * 1369 (37 * 37), wrapping on int
        // overflow.
        int pathHash = b1.u_2.d(this.path, b().hashCode() * 37, 37);
        TargetEntityDestination targetEntityDestination = this.destination;
        int destinationHash = (pathHash + (targetEntityDestination != null ? targetEntityDestination.hashCode() : 0)) * 37;
        RuleHost ruleHost = this.existingMetadata;
        int currentHash = 0;
        int hashCode = (destinationHash + (ruleHost != null ? ruleHost.hashCode() : 0)) * 37;
        RuleHost ruleHost2 = this.currentMetadata;
        if (ruleHost2 != null) {
            currentHash = ruleHost2.hashCode();
        }
        int result = hashCode + currentHash;
        this.g = result;
        return result;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // path is always listed. The other three fields appear only when non-null.
        arrayList.add("path=" + k5.c_2.N(this.path));
        TargetEntityDestination targetEntityDestination = this.destination;
        if (targetEntityDestination != null) {
            arrayList.add("destination=" + targetEntityDestination);
        }
        RuleHost ruleHost = this.existingMetadata;
        if (ruleHost != null) {
            arrayList.add("existingMetadata=" + ruleHost);
        }
        RuleHost ruleHost2 = this.currentMetadata;
        if (ruleHost2 != null) {
            arrayList.add("currentMetadata=" + ruleHost2);
        }
        return v5.k_2.B0(arrayList, ", ", "TargetEntity{", "}", null, 56);
    }
}
