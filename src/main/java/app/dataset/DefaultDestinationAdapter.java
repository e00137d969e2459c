package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for TargetEntityDestinationDefault that reads and writes no tagged fields. Sizing counts
 * only unknownFields().size(), and encoding writes only b().
 */
public final class DefaultDestinationAdapter extends j5.j_2 {
    public DefaultDestinationAdapter(j5.d_2 fieldEncoding, o6.d_2 type, j5.m_2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int i(Object obj) {
        j5.h message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
    }

    @Override
    public void e(a1.a_2 writer, Object obj) {
        j5.h message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.B(message.b());
    }

    @Override
    public void f(j5.l_2 writer, Object obj) {
        j5.h message = (TargetEntityDestinationDefault) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.d(message.b());
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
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
