/*
 * Holds one backup's state as an immutable proto3 message: a definition name, a start time,
 * optional entity data, three optional progress stamps and a list of failure strings. Instances
 * come only from the constructor, since newBuilder throws. BackupStateAdapter, kept in ADAPTER,
 * reads and writes the wire form. equals and hashCode cover unknownFields as well as all seven
 * fields, so two messages with the same fields but different unknown bytes are not equal. toString
 * shows only the fields.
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
import kotlin.reflect.KClass;
import okio.ByteString;

public final class BackupState extends Message {
    /**
     * Created once in the static block, which runs before any constructor, so the super call in
     * the constructor always receives a built adapter.
     */
    public static final BackupStateAdapter ADAPTER;
    public final String definition;
    public final long started;
    public final BackupEntities entities;
    /**
     * metadataCollected, metadataPushed and completed are boxed so null can mean the tag was
     * absent. started is a primitive, so a start time of 0 and a missing tag 2 look the same after
     * a round trip.
     */
    public final Long metadataCollected;
    public final Long metadataPushed;
    public final Long completed;
    /**
     * Raw List of failure strings in wire order. The constructor stores a copy made by Wire's
     * Internal.immutableCopyOf, not the caller's list.
     */
    public final List failures;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(BackupState.class);
        ADAPTER = new BackupStateAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, (Object) null);
    }

    /**
     * Parameters follow tag order, not field declaration order: failures (tag 6) comes before
     * completed (tag 7).
     */
    public BackupState(String definition, long started, BackupEntities entities, Long metadataCollected, Long metadataPushed, List failures, Long completed, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(failures, "failures");
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.definition = definition;
        this.started = started;
        this.entities = entities;
        this.metadataCollected = metadataCollected;
        this.metadataPushed = metadataPushed;
        this.completed = completed;
        // Storing the copy means later changes to the list the caller passed in do not reach this
        // message.
        this.failures = Internal.immutableCopyOf("failures", failures);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackupState)) {
            return false;
        }
        BackupState backupState = (BackupState) obj;
        // unknownFields is compared first, then each field. Intrinsics.areEqual treats two nulls
        // as equal, so two messages that both lack entities or a stamp still match. failures is
        // compared as a list, so element order matters.
        return Intrinsics.areEqual(unknownFields(), backupState.unknownFields()) && Intrinsics.areEqual(this.definition, backupState.definition) && this.started == backupState.started && Intrinsics.areEqual(this.entities, backupState.entities) && Intrinsics.areEqual(this.metadataCollected, backupState.metadataCollected) && Intrinsics.areEqual(this.metadataPushed, backupState.metadataPushed) && Intrinsics.areEqual(this.failures, backupState.failures) && Intrinsics.areEqual(this.completed, backupState.completed);
    }

    public int hashCode() {
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Fields are mixed in tag order with multiplier 37, so changing the order changes every
        // hash. A 0 in hashCode means not yet computed.
        int definitionHash = HashCombiner.combine(this.definition, unknownFields().hashCode() * 37, 37);
        int startedHash = HashCombiner.combineLong(definitionHash, 37, this.started);
        BackupEntities backupEntities = this.entities;
        // A null sub-field adds 0 before the multiply by 37. A null and a value whose hashCode is
        // 0 therefore hash alike, although equals still tells them apart.
        int hashCode = (startedHash + (backupEntities != null ? backupEntities.hashCode() : 0)) * 37;
        Long metadataCollected = this.metadataCollected;
        int hashCode2 = (hashCode + (metadataCollected != null ? metadataCollected.hashCode() : 0)) * 37;
        Long metadataPushed = this.metadataPushed;
        int hashCode3 = (hashCode2 + (metadataPushed != null ? metadataPushed.hashCode() : 0)) * 37;
        int withFailures = HashCombiner.combine(this.failures, hashCode3, 37);
        Long completed = this.completed;
        // completed is the last field, so it is added without a final multiply.
        int hashCode4 = withFailures + (completed != null ? completed.hashCode() : 0);
        // The result is stored in the inherited cache so later calls return early. All fields are
        // final, so the cached value does not go stale.
        this.hashCode = hashCode4;
        return hashCode4;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // definition and started are always listed, even when empty or 0. The nullable fields and
        // an empty failures list are left out, and Internal.sanitize is applied to both string
        // values.
        arrayList.add("definition=" + Internal.sanitize(this.definition));
        arrayList.add("started=" + this.started);
        BackupEntities backupEntities = this.entities;
        if (backupEntities != null) {
            arrayList.add("entities=" + backupEntities);
        }
        Long metadataCollected = this.metadataCollected;
        if (metadataCollected != null) {
            arrayList.add("metadataCollected=" + metadataCollected);
        }
        Long metadataPushed = this.metadataPushed;
        if (metadataPushed != null) {
            arrayList.add("metadataPushed=" + metadataPushed);
        }
        if (!this.failures.isEmpty()) {
            arrayList.add("failures=" + Internal.sanitize(this.failures));
        }
        Long completed = this.completed;
        if (completed != null) {
            arrayList.add("completed=" + completed);
        }
        // A limit of -1 means no truncation, so the "..." marker is never added here.
        return CollectionsKt.joinToString(arrayList, ", ", "BackupState{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Always throws, so a changed copy has to be made with the eight-argument constructor.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
