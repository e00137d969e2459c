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
 * PresentUpdated is read and written through b() alone, so only b() is sized and encoded.
 */
public final class PresentUpdatedAdapter extends ProtoAdapter {
    public PresentUpdatedAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        Message message = (PresentUpdated) obj;
        Intrinsics.e(message, "value");
        return message.b().c();
    }

    @Override
    public void encode(a1.a_2 writer, Object obj) {
        Message message = (PresentUpdated) obj;
        Intrinsics.e(writer, "writer");
        Intrinsics.e(message, "value");
        writer.B(message.b());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) {
        Message message = (PresentUpdated) obj;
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
            // Every tag is passed to reader.v, and none maps to a field.
            reader.v(tag);
        }
        // The result of reader.r for the token becomes the new message's unknownFields.
        ByteString unknownFields = reader.r(token);
        return new PresentUpdated(unknownFields);
    }
}
