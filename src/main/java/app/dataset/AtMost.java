package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Holds one int, versions. 0 is its default and is not written out. Equality covers b() as well as
 * versions.
 */
public final class AtMost extends j5.h {
    public static final AtMostAdapter ADAPTER;
    public final int versions;

    public AtMost(int versions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.versions = versions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AtMost)) {
            return false;
        }
        if (!Intrinsics.areEqual(b(), ((AtMost) obj).b())) {
            return false;
        }
        return versions == ((AtMost) obj).versions;
    }

    @Override
    public final int hashCode() {
        // 0 in g means not yet computed, so a real hash of 0 is recomputed each time.
        int cached = this.g;
        if (cached == 0) {
            int result = b().hashCode() * 37;
            return this.g = Integer.hashCode(versions) + result;
        }
        return cached;
    }

    @Override
    public final String toString() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("versions=" + versions);
        return v5.k_2.B0(arrayList, ", ", "AtMost{", "}", null, 56);
    }

    static {
        o6.d_2 javaType = j6.s_2.a.b(AtMost.class);
        AtMostAdapter _adapter = new AtMostAdapter(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ADAPTER = _adapter;
    }
}
