/*
 * Wraps a single int field so it can be read and written as a proto3 message through the
 * AtMostAdapter set up in the static initializer. Instances are immutable and are made only by the
 * constructor, because newBuilder throws. equals and hashCode both cover versions and the unknown
 * bytes, while toString shows only versions, so a new field has to be added to all three methods.
 */
package app.dataset;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;

/**
 * Holds one int, versions. 0 is its default and is not written out. Equality covers unknownFields() as well as
 * versions.
 */
public final class AtMost extends Message {
    public static final AtMostAdapter ADAPTER;
    /**
     * Any int is accepted, including negatives, and the adapter leaves it out of the output only
     * when it is 0.
     */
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
        if (!Intrinsics.areEqual(unknownFields(), ((AtMost) obj).unknownFields())) {
            return false;
        }
        return versions == ((AtMost) obj).versions;
    }

    @Override
    public final int hashCode() {
        // 0 in hashCode means not yet computed, so a real hash of 0 is recomputed each time.
        int cached = this.hashCode;
        if (cached == 0) {
            int result = unknownFields().hashCode() * 37;
            // Example: versions 5 with an unknown-bytes hash U gives U * 37 + 5, because
            // Integer.hashCode returns the value itself.
            return this.hashCode = Integer.hashCode(versions) + result;
        }
        return cached;
    }

    @Override
    public final String toString() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("versions=" + versions);
        // A limit of -1 turns off truncation, so the text always has the form AtMost{versions=N}.
        return CollectionsKt.joinToString(arrayList, ", ", "AtMost{", "}", -1, "...", null);
    }

    static {
        KClass javaType = Reflection.getOrCreateKotlinClass(AtMost.class);
        AtMostAdapter _adapter = new AtMostAdapter(FieldEncoding.LENGTH_DELIMITED, javaType, Syntax.PROTO_3, null);
        ADAPTER = _adapter;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
