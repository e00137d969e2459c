/*
 * Represents a proto3 message that carries only the bytes of fields it does not recognise. The
 * static initializer builds the shared ADAPTER once, when the class loads, and the constructor
 * hands it to the Wire base class along with the unknown bytes. Instances are made only through
 * the constructor, because newBuilder throws.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;

/**
 * Message with no fields of its own. Equality and hash depend only on unknownFields().
 */
public final class AllTargets extends Message {
    public static final AllTargetsAdapter ADAPTER;

    static {
        KClass javaType = Reflection.getOrCreateKotlinClass(AllTargets.class);
        AllTargetsAdapter _adapter = new AllTargetsAdapter(FieldEncoding.LENGTH_DELIMITED, javaType, Syntax.PROTO_3, null);
        ADAPTER = _adapter;
    }

    public AllTargets(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AllTargets)) {
            return false;
        }
        return !Intrinsics.areEqual(unknownFields(), ((AllTargets) other).unknownFields()) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Unlike the messages that have fields, this does not use the base hashCode cache, so
        // every call reads unknownFields() again.
        return unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        return "All{}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
