/*
 * Proto3 message type with no declared fields, kept only for the unknown bytes it carries.
 * DefaultDestinationAdapter is set up once in the static initializer and handed to the Wire base
 * class by the constructor. Instances are made only through the constructor, because newBuilder
 * throws, and toString prints a fixed label whatever the unknown bytes hold.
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
 * Message with no fields of its own. Two instances are equal exactly when their unknownFields() values are
 * equal, and hashCode is unknownFields()'s hash.
 */
public final class TargetEntityDestinationDefault extends Message {
    public static final DefaultDestinationAdapter ADAPTER;

    static {
        KClass javaType = Reflection.getOrCreateKotlinClass(TargetEntityDestinationDefault.class);
        DefaultDestinationAdapter _adapter = new DefaultDestinationAdapter(FieldEncoding.LENGTH_DELIMITED, javaType, Syntax.PROTO_3, null);
        ADAPTER = _adapter;
    }

    public TargetEntityDestinationDefault(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TargetEntityDestinationDefault)) {
            return false;
        }
        return !Intrinsics.areEqual(unknownFields(), ((TargetEntityDestinationDefault) other).unknownFields()) ? false : true;
    }

    @Override
    public final int hashCode() {
        // This is recomputed on each call, because the base class's hashCode cache is not used
        // here.
        return unknownFields().hashCode();
    }

    @Override
    public final String toString() {
        return "TargetEntityDestinationDefault{}";
    }

    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException("messages are built through their constructors");
    }
}
