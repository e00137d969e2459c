/*
 * Immutable proto3 message for one source entity: a non-null path, two optional Metadata values
 * (existingMetadata and currentMetadata) and any unknown bytes. SourceEntityAdapter, kept in
 * ADAPTER, converts it to and from wire bytes. equals and hashCode cover the three fields and the
 * unknown bytes. Instances come only from the constructor, since newBuilder throws.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import hashing.HashCombiner;

public final class SourceEntity extends Message {
    public static final SourceEntityAdapter ADAPTER;
    /**
     * Never null, which the constructor checks. The adapter supplies an empty string when tag 1 is
     * absent.
     */
    public final String path;
    public final Metadata existingMetadata;
    public final Metadata currentMetadata;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(SourceEntity.class);
        ADAPTER = new SourceEntityAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, (Object) null);
    }

    /**
     * metadata becomes existingMetadata and metadata2 becomes currentMetadata. Both have the same
     * type, so swapping the two arguments still compiles but exchanges the fields.
     */
    public SourceEntity(String path, Metadata metadata, Metadata metadata2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.path = path;
        this.existingMetadata = metadata;
        this.currentMetadata = metadata2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SourceEntity)) {
            return false;
        }
        SourceEntity sourceEntity = (SourceEntity) obj;
        // Intrinsics.areEqual counts two nulls as equal, so two entities that both lack a Metadata
        // value still match.
        return Intrinsics.areEqual(unknownFields(), sourceEntity.unknownFields()) && Intrinsics.areEqual(this.path, sourceEntity.path) && Intrinsics.areEqual(this.existingMetadata, sourceEntity.existingMetadata) && Intrinsics.areEqual(this.currentMetadata, sourceEntity.currentMetadata);
    }

    public int hashCode() {
        // The hash is cached in hashCode, where 0 means not yet computed. A value that truly
        // hashes to 0 is recomputed on every call. All fields are final, so the cache does not go
        // stale.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // HashCombiner.combine is called with the path, the unknown-bytes hash times 37, and the
        // multiplier 37. The two Metadata hashes then follow in field order, with null counting as
        // 0.
        int pathHash = HashCombiner.combine(this.path, unknownFields().hashCode() * 37, 37);
        Metadata metadata = this.existingMetadata;
        int hashCode = (pathHash + (metadata != null ? metadata.hashCode() : 0)) * 37;
        Metadata metadata2 = this.currentMetadata;
        int hashCode2 = hashCode + (metadata2 != null ? metadata2.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // path is always listed, even when empty. Each Metadata value appears only when it is
        // non-null.
        arrayList.add("path=" + Internal.sanitize(this.path));
        Metadata metadata = this.existingMetadata;
        if (metadata != null) {
            arrayList.add("existingMetadata=" + metadata);
        }
        Metadata metadata2 = this.currentMetadata;
        if (metadata2 != null) {
            arrayList.add("currentMetadata=" + metadata2);
        }
        // A limit of -1 means no truncation.
        return CollectionsKt.joinToString(arrayList, ", ", "SourceEntity{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Always throws; instances come only from the constructor.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
