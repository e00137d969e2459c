package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Path must be non-null, with "" as its default. Equality covers b(), path and the flag.
 */
public final class TargetEntityDestinationDirectory extends j5.h {
    public static final TargetEntityDestinationDirectoryAdapter ADAPTER;
    public final String path;
    public final boolean keepDefaultStructure;

    public TargetEntityDestinationDirectory(String path, boolean keepDefaultStructure, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.path = path;
        this.keepDefaultStructure = keepDefaultStructure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TargetEntityDestinationDirectory)) {
            return false;
        }
        if (!Intrinsics.areEqual(b(), ((TargetEntityDestinationDirectory) obj).b())) {
            return false;
        }
        if (!Intrinsics.areEqual(path, ((TargetEntityDestinationDirectory) obj).path)) {
            return false;
        }
        return keepDefaultStructure == ((TargetEntityDestinationDirectory) obj).keepDefaultStructure;
    }

    @Override
    public final int hashCode() {
        int cached = this.g;
        // 0 means not yet computed, so a real hash of 0 is recomputed each call.
        if (cached == 0) {
            int result = b().hashCode() * 37;
            int withPath = b1.u_2.d(path, result, 37);
            return this.g = Boolean.hashCode(keepDefaultStructure) + withPath;
        }
        return cached;
    }

    @Override
    public final String toString() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("path=".concat(k5.c_2.N(path)));
        arrayList.add("keepDefaultStructure=" + keepDefaultStructure);
        return v5.k_2.B0(arrayList, ", ", "TargetEntityDestinationDirectory{", "}", null, 56);
    }

    static {
        o6.d_2 javaType = j6.s_2.a.b(TargetEntityDestinationDirectory.class);
        TargetEntityDestinationDirectoryAdapter _adapter = new TargetEntityDestinationDirectoryAdapter(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ADAPTER = _adapter;
    }
}
