/*
 * Immutable protobuf message for one recovery run: a start value, an optional nested
 * RecoveryEntities, a list of failure strings, an optional completion value and any unknown bytes.
 * It is built only through the constructor, usually by RecoveryStateAdapter.decode. started is a
 * primitive long and so is never absent, while entities and completed may be null.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import hashing.HashCombiner;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

public final class RecoveryState extends Message {

    /**
     * Zero when field 1 was missing from the input, since the adapter neither writes nor needs the
     * field for 0.
     */
    public final long started;

    public final RecoveryEntities entities;

    /**
     * Null and 0 differ: null means field 4 was absent, while 0L is written and read back as a
     * present value.
     */
    public final Long completed;

    public final List<String> failures;

    public static final RecoveryStateAdapter ADAPTER = new RecoveryStateAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(RecoveryState.class), Syntax.PROTO_3, null);

    public RecoveryState(long started, RecoveryEntities entities, List failures, Long completed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(failures, "failures");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.started = started;
        this.entities = entities;
        this.completed = completed;
        // Only failures is copied; the other fields are stored as given.
        this.failures = Internal.immutableCopyOf("failures", failures);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecoveryState)) {
            return false;
        }
        RecoveryState recoveryState = (RecoveryState) obj;
        return Intrinsics.areEqual(unknownFields(), recoveryState.unknownFields()) && this.started == recoveryState.started && Intrinsics.areEqual(this.entities, recoveryState.entities) && Intrinsics.areEqual(this.failures, recoveryState.failures) && Intrinsics.areEqual(this.completed, recoveryState.completed);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // The fold order is unknownFields, started, entities, failures, completed, with 37 passed
        // to HashCombiner and used between steps; a null entities or completed counts as 0.
        int seed = HashCombiner.combineLong(unknownFields().hashCode() * 37, 37, this.started);
        RecoveryEntities recoveryEntities = this.entities;
        int hashCode = HashCombiner.combine(this.failures, (seed + (recoveryEntities != null ? recoveryEntities.hashCode() : 0)) * 37, 37);
        Long completed = this.completed;
        int hashCode2 = hashCode + (completed != null ? completed.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // started is always printed, even when 0, while the other fields appear only when present
        // or non-empty.
        arrayList.add("started=" + this.started);
        RecoveryEntities recoveryEntities = this.entities;
        if (recoveryEntities != null) {
            arrayList.add("entities=" + recoveryEntities);
        }
        if (!this.failures.isEmpty()) {
            arrayList.add("failures=" + Internal.sanitize(this.failures));
        }
        Long completed = this.completed;
        if (completed != null) {
            arrayList.add("completed=" + completed);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "RecoveryState{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
