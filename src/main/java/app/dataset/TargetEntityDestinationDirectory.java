/*
 * Proto3 message that holds a directory path and a keepDefaultStructure flag, read and written by
 * the TargetEntityDestinationDirectoryAdapter built in the static initializer. Instances are
 * immutable and are made only through the constructor. equals, hashCode and toString each handle
 * path first and then the flag, so a new field must be added to all three and to the adapter.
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
import com.squareup.wire.internal.Internal;
import hashing.HashCombiner;

/**
 * Path must be non-null, with "" as its default. Equality covers unknownFields(), path and the flag.
 */
public final class TargetEntityDestinationDirectory extends Message {
    public static final TargetEntityDestinationDirectoryAdapter ADAPTER;
    public final String path;
    /**
     * false is the default, and the adapter writes the flag only when it is true.
     */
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
        if (!Intrinsics.areEqual(unknownFields(), ((TargetEntityDestinationDirectory) obj).unknownFields())) {
            return false;
        }
        if (!Intrinsics.areEqual(path, ((TargetEntityDestinationDirectory) obj).path)) {
            return false;
        }
        return keepDefaultStructure == ((TargetEntityDestinationDirectory) obj).keepDefaultStructure;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached == 0) {
            int result = unknownFields().hashCode() * 37;
            int withPath = HashCombiner.combine(path, result, 37);
            // Example: if the unknown-bytes hash folded with path gives P, a true flag makes the
            // result P + 1231 and a false flag makes it P + 1237, following Boolean.hashCode.
            return this.hashCode = Boolean.hashCode(keepDefaultStructure) + withPath;
        }
        return cached;
    }

    @Override
    public final String toString() {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        arrayList.add("path=".concat(Internal.sanitize(path)));
        arrayList.add("keepDefaultStructure=" + keepDefaultStructure);
        // Every field is shown, including an empty path or a false flag, and a limit of -1 turns
        // off truncation.
        return CollectionsKt.joinToString(arrayList, ", ", "TargetEntityDestinationDirectory{", "}", -1, "...", null);
    }

    static {
        KClass javaType = Reflection.getOrCreateKotlinClass(TargetEntityDestinationDirectory.class);
        TargetEntityDestinationDirectoryAdapter _adapter = new TargetEntityDestinationDirectoryAdapter(FieldEncoding.LENGTH_DELIMITED, javaType, Syntax.PROTO_3, null);
        ADAPTER = _adapter;
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
