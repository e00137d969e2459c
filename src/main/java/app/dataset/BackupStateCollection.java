package app.dataset;

import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import java.util.Map;

/**
 * Message holding a single map field named collection.
 */
public final class BackupStateCollection extends j5.h {
    public static final EntryMapAdapter ADAPTER;
    public final Map collection;

    static {
        ADAPTER = new EntryMapAdapter(Reflection.getOrCreateKotlinClass(BackupStateCollection.class));
    }

    public BackupStateCollection(Map map, ByteString byteString) {
        super(ADAPTER, byteString);
        Intrinsics.checkNotNullParameter(map, "collection");
        Intrinsics.checkNotNullParameter(byteString, "unknownFields");
        this.collection = k5.c_2.z("collection", map);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackupStateCollection)) {
            return false;
        }
        BackupStateCollection that = (BackupStateCollection) obj;
        if (Intrinsics.areEqual(b(), that.b()) && Intrinsics.areEqual(this.collection, that.collection)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Zero doubles as "not cached", so a computed hash of 0 is recomputed each call.
        int cached = this.g;
        if (cached != 0) {
            return cached;
        }
        int hashCode = (b().hashCode() * 37) + this.collection.hashCode();
        this.g = hashCode;
        return hashCode;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        Map map = this.collection;
        // An empty map prints as BackupStateCollection{} with no collection entry.
        if (!map.isEmpty()) {
            arrayList.add("collection=" + map);
        }
        return v5.k_2.B0(arrayList, ", ", "BackupStateCollection{", "}", null, 56);
    }
}
