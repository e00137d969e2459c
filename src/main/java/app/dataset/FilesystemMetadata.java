package app.dataset;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Message whose only field is the entities map.
 */
public final class FilesystemMetadata extends j5.h {
    public static final CratesAdapter ADAPTER = new CratesAdapter(j6.s_2.a.b(FilesystemMetadata.class));
    public final Map entities;

    public FilesystemMetadata(Map entities, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(entities, "entities");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.entities = k5.c_2.z("entities", entities);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilesystemMetadata)) {
            return false;
        }
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) obj;
        // Equality also compares unknown fields, so equal maps alone do not make two instances
        // equal.
        return Intrinsics.areEqual(b(), filesystemMetadata.b()) && Intrinsics.areEqual(this.entities, filesystemMetadata.entities);
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int i = this.g;
        if (i != 0) {
            return i;
        }
        // The hash mixes unknown fields and entities with multiplier 37. A result of 0 is
        // recomputed on every call.
        int hashCode = (b().hashCode() * 37) + this.entities.hashCode();
        this.g = hashCode;
        return hashCode;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // An empty map is left out, giving "FilesystemMetadata{}".
        if (!this.entities.isEmpty()) {
            arrayList.add("entities=" + this.entities);
        }
        return v5.k_2.B0(arrayList, ", ", "FilesystemMetadata{", "}", null, 56);
    }
}
