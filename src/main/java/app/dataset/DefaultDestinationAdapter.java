package app.dataset;

import ea.ByteString;
import j5.FieldEncoding;
import j5.Message;
import j5.ProtoAdapter;
import j5.ReverseProtoWriter;
import j5.Syntax;
import j6.Intrinsics;
import o6.KClass;

/**
 * Adapter for TargetEntityDestinationDefault that reads and writes no tagged fields. Sizing counts
 * only b().c(), and encoding writes only b().
 */
public final class DefaultDestinationAdapter extends ProtoAdapter {
    public DefaultDestinationAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.e(message, "value");
        return message.b().c();
    }

    @Override
    public void encode(a1.a_2 writer, Object obj) {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(message, "value");
        writer.B(message.b());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) {
        Message message = (TargetEntityDestinationDefault) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(message, "value");
        writer.d(message.b());
    }

    @Override
    public Object decode(a1.a_2 reader) {
        Intrinsics.e(reader, "reader");
        long token = reader.i();
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            }
            // Every tag goes to reader.v.
            reader.v(tag);
        }
        ByteString unknownFields = reader.r(token);
        // Since no field is decoded, two decoded instances can differ only through b().
        return new TargetEntityDestinationDefault(unknownFields);
    }
}
