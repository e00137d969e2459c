package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Field 1 is versions. 0 is never written, and a message without field 1 decodes to 0, so 0 and
 * absent cannot be told apart.
 */
public final class AtMostAdapter extends j5.j_2 {
    public AtMostAdapter(j5.d_2 fieldEncoding, o6.d_2 type, j5.m_2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        int versions = 0;
        for (;;) {
            int fieldNumber = ((j5.a_2) reader.f).f();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                reader.v(fieldNumber);
            } else {
                // If field 1 appears more than once, the last value is kept.
                versions = ((Number) j5.j_2.g.b(reader)).intValue();
            }
        }
        ByteString unknownFields = reader.r(token);
        return new AtMost(versions, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(most, "value");
        int mostVersions = most.versions;
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            j5.j_2.g.g(writer, 1, boxed);
        }
        writer.B(most.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(most, "value");
        // b() is written before the field, the reverse of e.
        writer.d(most.b());
        int mostVersions = most.versions;
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            j5.j_2.g.h(writer, 1, boxed);
        }
    }

    @Override
    public final int i(Object value) {
        AtMost most = (AtMost) value;
        Intrinsics.checkNotNullParameter(most, "value");
        int size = most.unknownFields().size();
        int mostVersions = most.versions;
        if (mostVersions != 0) {
            Integer boxed = mostVersions;
            return j5.j_2.g.j(1, boxed) + size;
        }
        return size;
    }
}
