/*
 * An immutable Wire message that holds one map field, entities, plus the unknown-field bytes kept
 * from decoding. Encoding and decoding go through the FilesystemMetadataAdapter held in ADAPTER.
 * Instances come only from the constructor, because newBuilder throws. equals and hashCode cover
 * both the map and the unknown fields, while toString shows only a non-empty map.
 */
package app.dataset;

import java.util.ArrayList;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class FilesystemMetadata extends Message {
    /**
     * This static adapter is handed to the Message superclass by every constructor call, so all
     * instances share one adapter.
     */
    public static final FilesystemMetadataAdapter ADAPTER = new FilesystemMetadataAdapter(Reflection.getOrCreateKotlinClass(FilesystemMetadata.class));
    public final Map entities;

    public FilesystemMetadata(Map entities, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        // Wire stores an immutable copy here, so later changes to the caller's map do not show
        // through this field. The null check above rejects a null map before the copy is made.
        this.entities = Internal.immutableCopyOf("entities", entities);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilesystemMetadata)) {
            return false;
        }
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) obj;
        return Intrinsics.areEqual(unknownFields(), filesystemMetadata.unknownFields()) && Intrinsics.areEqual(this.entities, filesystemMetadata.entities);
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // If this sum happens to be 0, it is never served from the cache and is recomputed on each
        // call.
        int hashCode = (unknownFields().hashCode() * 37) + this.entities.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // An empty map adds nothing, so the result is FilesystemMetadata{}.
        if (!this.entities.isEmpty()) {
            arrayList.add("entities=" + this.entities);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "FilesystemMetadata{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Code that calls newBuilder on this type gets this exception, because construction is the
        // only way to build one.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
