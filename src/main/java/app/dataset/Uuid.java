/*
 * An immutable proto3 Wire message storing a value split into two signed 64-bit halves, plus the
 * unknown-field bytes. The two-argument constructor supplies empty unknown fields, while
 * UuidAdapter's decode uses the three-argument form to keep any unknown fields it read. equals
 * requires both halves and the unknown fields to match. hashCode caches its result in the Message
 * base field.
 */
package app.dataset;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import hashing.HashCombiner;

public final class Uuid extends Message {
    public static final UuidAdapter ADAPTER = new UuidAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(app.dataset.Uuid.class), Syntax.PROTO_3, null);
    /**
     * This is a signed long, so a half with its top bit set is negative in Java.
     */
    public final long leastSignificantBits;
    public final long mostSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this(mostSignificantBits, leastSignificantBits, ByteString.EMPTY);
    }

    public Uuid(long mostSignificantBits, long leastSignificantBits, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof app.dataset.Uuid)) {
            return false;
        }
        app.dataset.Uuid uuid = (app.dataset.Uuid) obj;
        if (!Intrinsics.areEqual(unknownFields(), uuid.unknownFields()) || this.mostSignificantBits != uuid.mostSignificantBits || this.leastSignificantBits != uuid.leastSignificantBits) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Cached in the message; 0 means not yet computed.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // The unknown-field hash times 37 is combined with mostSignificantBits through
        // HashCombiner, then the hash of leastSignificantBits is added. A result of 0 is
        // recomputed on each call.
        hash = HashCombiner.combineLong(unknownFields().hashCode() * 37, 37, this.mostSignificantBits) + Long.hashCode(this.leastSignificantBits);
        this.hashCode = hash;
        return hash;
    }

    public String toString() {
        ArrayList arrayList = new ArrayList();
        // Both halves print as signed decimal numbers.
        arrayList.add("mostSignificantBits=" + this.mostSignificantBits);
        arrayList.add("leastSignificantBits=" + this.leastSignificantBits);
        return CollectionsKt.joinToString(arrayList, ", ", "Uuid{", "}", -1, "...", null);
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
