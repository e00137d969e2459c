/*
 * Holds one immutable protobuf message with two string-keyed maps of Metadata, an optional
 * FilesystemMetadata and any unrecognised wire bytes. Instances come only from the constructor,
 * normally called by DatasetMetadataAdapter.decode, and ADAPTER both reads and writes them. equals
 * and hashCode cover all three fields plus the unknown bytes, while toString shows only the fields
 * that are non-empty or present.
 */
package app.dataset;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class DatasetMetadata extends Message {

    /**
     * Null when field 3 was absent on decode; every method here checks it before use.
     */
    public final FilesystemMetadata filesystem;

    public final Map<String, Metadata> contentChanged;

    public final Map<String, Metadata> metadataChanged;

    public static final DatasetMetadataAdapter ADAPTER = new DatasetMetadataAdapter(Reflection.getOrCreateKotlinClass(DatasetMetadata.class));

    public DatasetMetadata(Map contentChanged, Map metadataChanged, FilesystemMetadata filesystem, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(contentChanged, "contentChanged");
        Intrinsics.checkNotNullParameter(metadataChanged, "metadataChanged");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.filesystem = filesystem;
        // Both maps are copied through Wire's immutableCopyOf, so later changes to the caller's
        // map do not reach this message.
        this.contentChanged = Internal.immutableCopyOf("contentChanged", contentChanged);
        this.metadataChanged = Internal.immutableCopyOf("metadataChanged", metadataChanged);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DatasetMetadata)) {
            return false;
        }
        DatasetMetadata datasetMetadata = (DatasetMetadata) obj;
        return Intrinsics.areEqual(unknownFields(), datasetMetadata.unknownFields()) && Intrinsics.areEqual(this.contentChanged, datasetMetadata.contentChanged) && Intrinsics.areEqual(this.metadataChanged, datasetMetadata.metadataChanged) && Intrinsics.areEqual(this.filesystem, datasetMetadata.filesystem);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Example: with unknownFields hashing to 1 and both maps to 0, this gives
        // ((1*37+0)*37+0)*37 = 50653, and a null filesystem then adds 0.
        int hashCode = (this.metadataChanged.hashCode() + ((this.contentChanged.hashCode() + (unknownFields().hashCode() * 37)) * 37)) * 37;
        FilesystemMetadata filesystem = this.filesystem;
        int hashCode2 = hashCode + (filesystem != null ? filesystem.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        if (!this.contentChanged.isEmpty()) {
            arrayList.add("contentChanged=" + this.contentChanged);
        }
        if (!this.metadataChanged.isEmpty()) {
            arrayList.add("metadataChanged=" + this.metadataChanged);
        }
        FilesystemMetadata filesystem = this.filesystem;
        if (filesystem != null) {
            arrayList.add("filesystem=" + filesystem);
        }
        // A limit of -1 means no truncation, so every present field is shown, e.g.
        // DatasetMetadata{filesystem=...} when both maps are empty.
        return CollectionsKt.joinToString(arrayList, ", ", "DatasetMetadata{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Always throws; a changed copy has to be made with the constructor.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
