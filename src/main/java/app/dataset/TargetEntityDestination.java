/*
 * Wire message holding a two-way one-of, defaultDestination or directory, next to unknownFields().
 * The main constructor throws IllegalArgumentException when both are set and accepts none or one.
 * A second constructor takes a bit mask that nulls chosen arguments and supplies empty
 * unknownFields(). The hash is cached in the inherited hashCode field.
 */
package app.dataset;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;

public final class TargetEntityDestination extends Message {
    public static final TargetEntityDestinationAdapter ADAPTER;
    /**
     * Printed by toString under the label "default", not under the field name.
     */
    public final TargetEntityDestinationDefault defaultDestination;
    public final TargetEntityDestinationDirectory directory;

    static {
        // Created once at class load with length-delimited encoding and proto3 syntax, and every
        // instance passes it to super.
        final TargetEntityDestinationAdapter targetEntityDestinationAdapter = new TargetEntityDestinationAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(TargetEntityDestination.class), Syntax.PROTO_3, null);
        ADAPTER = targetEntityDestinationAdapter;
    }

    /**
     * Both fields are assigned before the check, but a failing check throws, so no instance with
     * both set is returned. For example, a non-null defaultVar and directoryVar count 2 and throw.
     */
    public TargetEntityDestination(TargetEntityDestinationDefault defaultVar, TargetEntityDestinationDirectory directoryVar, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.defaultDestination = defaultVar;
        this.directory = directoryVar;
        int conflict = 0;
        if ((defaultVar != null ? 1 : 0) + (directoryVar != null ? 1 : 0) > 1) {
            conflict = 1;
        }
        if (conflict != 0) {
            throw new IllegalArgumentException("At most one of default, directory may be non-null".toString());
        }
    }

    /**
     * Any object that is not a TargetEntityDestination, null included, compares unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntityDestination)) {
            return false;
        }
        TargetEntityDestination that = (TargetEntityDestination) other;
        // unknownFields() is compared first, so two instances with equal fields but different unknownFields() are unequal.
        if (!Intrinsics.areEqual(unknownFields(), that.unknownFields()) || !Intrinsics.areEqual(this.defaultDestination, that.defaultDestination) || !Intrinsics.areEqual(this.directory, that.directory)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // With both fields null the hash is unknownFields().hashCode() * 1369 (37 * 37), wrapping on overflow.
        // A result of 0 is recomputed on each call.
        int hashCode = unknownFields().hashCode() * 37;
        TargetEntityDestinationDefault targetEntityDestinationDefault = this.defaultDestination;
        int directoryHash = 0;
        int hashCode2 = (hashCode + (targetEntityDestinationDefault != null ? targetEntityDestinationDefault.hashCode() : 0)) * 37;
        TargetEntityDestinationDirectory targetEntityDestinationDirectory = this.directory;
        if (targetEntityDestinationDirectory != null) {
            directoryHash = targetEntityDestinationDirectory.hashCode();
        }
        int result = hashCode2 + directoryHash;
        // Caching the result lets later calls skip the computation.
        this.hashCode = result;
        return result;
    }

    /**
     * Entries appear default first, then directory, and only when non-null. unknownFields() is not
     * printed, so a value with neither set prints as TargetEntityDestination{}.
     */
    public String toString() {
        ArrayList arrayList = new ArrayList();
        TargetEntityDestinationDefault targetEntityDestinationDefault = this.defaultDestination;
        if (targetEntityDestinationDefault != null) {
            arrayList.add("default=" + targetEntityDestinationDefault);
        }
        TargetEntityDestinationDirectory targetEntityDestinationDirectory = this.directory;
        if (targetEntityDestinationDirectory != null) {
            arrayList.add("directory=" + targetEntityDestinationDirectory);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "TargetEntityDestination{", "}", -1, "...", null);
    }

    // Bits in mask mark arguments to be replaced by null
    public TargetEntityDestination(TargetEntityDestinationDefault defaultVar, TargetEntityDestinationDirectory directoryVar, int mask) {
        // Bit 1 clears defaultVar and bit 2 clears directoryVar. Mask 3 yields both null, mask 1
        // keeps only directoryVar, and mask 0 with both arguments non-null throws in the main
        // constructor.
        this((mask & 1) != 0 ? null : defaultVar, (mask & 2) != 0 ? null : directoryVar, ByteString.EMPTY);
    }

    /**
     * Instances come only from the constructors, and asking for a builder always throws.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
