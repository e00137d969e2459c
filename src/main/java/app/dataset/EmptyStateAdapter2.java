package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for AllTargets, which it reads and writes without any tagged fields. Only b() is sized
 * and written.
 */
public final class EmptyStateAdapter2 extends j5.j_2 {
    public EmptyStateAdapter2(j5.d_2 fieldEncoding, o6.d_2 type, j5.m_2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int i(Object obj) {
        j5.h message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(message, "value");
        return message.unknownFields().size();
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
            // No tag is kept as a field, and each one goes to reader.v.
            reader.v(tag);
        }
        ByteString unknownFields = reader.r(token);
        return new AllTargets(unknownFields);
    }

    @Override
    public void e(a1.a_2 writer, Object obj) {
        j5.h message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        writer.B(message.b());
    }

    @Override
    public void f(j5.l_2 writer, Object obj) {
        j5.h message = (AllTargets) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(message, "value");
        // Holds the same content as the forward encoder. With only b() written, field order is not
        // a concern.
        writer.d(message.b());
    }
}
