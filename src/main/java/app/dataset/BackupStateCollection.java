/*
 * Wire message that carries a single map, collection, next to unknownFields(). Equality, hashing
 * and the text form are all computed from those two values, and instances come only from the
 * constructor. The hash is cached in the hashCode field inherited from Message.
 */
package app.dataset;

import okio.ByteString;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import java.util.Map;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class BackupStateCollection extends Message {
    public static final BackupStateCollectionAdapter ADAPTER;
    /**
     * Holds the map returned by Internal.immutableCopyOf in the constructor, not the caller's map
     * object itself.
     */
    public final Map collection;

    static {
        // Built once when the class loads and handed to every instance through super(ADAPTER,
        // ...).
        ADAPTER = new BackupStateCollectionAdapter(Reflection.getOrCreateKotlinClass(BackupStateCollection.class));
    }

    public BackupStateCollection(Map collection, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.collection = Internal.immutableCopyOf("collection", collection);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackupStateCollection)) {
            return false;
        }
        BackupStateCollection that = (BackupStateCollection) obj;
        if (Intrinsics.areEqual(unknownFields(), that.unknownFields()) && Intrinsics.areEqual(this.collection, that.collection)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached 0 means "not yet computed", so a hash that works out to 0 is recomputed on each
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.collection.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        Map map = this.collection;
        // An empty map adds no entry, so it prints as BackupStateCollection{}.
        if (!map.isEmpty()) {
            arrayList.add("collection=" + map);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "BackupStateCollection{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
