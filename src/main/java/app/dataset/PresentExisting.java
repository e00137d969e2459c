/*
 * Immutable proto3 message that carries at most one Uuid, held in entry, plus any unknown bytes.
 * PresentExistingAdapter, kept in ADAPTER, does the wire conversion. equals and hashCode cover
 * both entry and unknownFields, while toString shows only entry.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class PresentExisting extends Message {
    public static final PresentExistingAdapter ADAPTER;
    /**
     * May be null, which happens when tag 1 was absent; the constructor does not check it.
     */
    public final Uuid entry;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(PresentExisting.class);
        ADAPTER = new PresentExistingAdapter(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, (Object) null);
    }

    public PresentExisting(Uuid uuid, ByteString unknownFields) {
        // ADAPTER is set by the static block before any instance can be built.
        super(PresentExisting.ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.entry = uuid;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PresentExisting)) {
            return false;
        }
        PresentExisting presentExisting = (PresentExisting) obj;
        return Intrinsics.areEqual(unknownFields(), presentExisting.unknownFields()) && Intrinsics.areEqual(this.entry, presentExisting.entry);
    }

    public int hashCode() {
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Cached as in the other messages, with 0 in hashCode meaning not yet computed. When entry
        // is null, the result is unknownFields().hashCode() * 37.
        int hashCode = unknownFields().hashCode() * 37;
        Uuid entry = this.entry;
        int hashCode2 = hashCode + (entry != null ? entry.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        Uuid entry = this.entry;
        if (entry != null) {
            // A null entry prints as PresentExisting{}.
            arrayList.add("entry=" + entry);
        }
        return CollectionsKt.joinToString(arrayList, ", ", "PresentExisting{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        // Always throws; instances come only from the constructor.
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
