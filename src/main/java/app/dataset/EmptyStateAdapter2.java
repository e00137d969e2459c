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
 * Adapter for EmptyMessage, which it reads and writes without any tagged fields. Only b() is sized
 * and written.
 */
public final class EmptyStateAdapter2 extends ProtoAdapter {
    public EmptyStateAdapter2(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        Message message = (EmptyMessage) obj;
        Intrinsics.e(message, "value");
        return message.b().c();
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
            // No tag is kept as a field, and each one goes to reader.v.
            reader.v(tag);
        }
        ByteString unknownFields = reader.r(token);
        return new EmptyMessage(unknownFields);
    }

    @Override
    public void encode(a1.a_2 writer, Object obj) {
        Message message = (EmptyMessage) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(message, "value");
        writer.B(message.b());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) {
        Message message = (EmptyMessage) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(message, "value");
        // Holds the same content as the forward encoder. With only b() written, field order is not
        // a concern.
        writer.d(message.b());
    }
}
