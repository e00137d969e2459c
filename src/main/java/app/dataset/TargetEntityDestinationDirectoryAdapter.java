package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Field 1 is path and field 2 is keepDefaultStructure. An empty path and a false flag are never
 * written, and the reader starts from those same values.
 */
public final class TargetEntityDestinationDirectoryAdapter extends j5.j_2 {
    public TargetEntityDestinationDirectoryAdapter(j5.d_2 fieldEncoding, o6.d_2 type, j5.m_2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        Object path = "";
        boolean keepDefaultStructure = false;
        for (;;) {
            int fieldNumber = ((j5.a_2) reader.f).f();
            if (fieldNumber == -1) {
                break;
            }
            // Any field number other than 1 or 2 goes to v(), and decoding continues.
            if (fieldNumber != 1) {
                if (fieldNumber != 2) {
                    reader.v(fieldNumber);
                } else {
                    keepDefaultStructure = (Boolean) j5.j_2.f.b(reader);
                }
            } else {
                path = j5.j_2.o.b(reader);
            }
        }
        ByteString unknownFields = reader.r(token);
        return new TargetEntityDestinationDirectory((String) path, keepDefaultStructure, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(directory, "value");
        String directoryPath = directory.path;
        if (!Intrinsics.areEqual(directoryPath, "")) {
            j5.j_2.o.g(writer, 1, directoryPath);
        }
        boolean directoryKeepDefaultStructure = directory.keepDefaultStructure;
        if (directoryKeepDefaultStructure) {
            Boolean keep = directoryKeepDefaultStructure;
            j5.j_2.f.g(writer, 2, keep);
        }
        writer.B(directory.b());
    }

    /**
     * Reverse of e: b() first, then field 2, then field 1. Keep the order mirrored if fields are
     * added.
     */
    @Override
    public final void f(j5.l_2 writer, Object value) {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(directory, "value");
        String directoryPath = directory.path;
        writer.d(directory.b());
        boolean keepDefaultStructure = directory.keepDefaultStructure;
        if (keepDefaultStructure) {
            Boolean keep = keepDefaultStructure;
            j5.j_2.f.h(writer, 2, keep);
        }
        if (!Intrinsics.areEqual(directoryPath, "")) {
            j5.j_2.o.h(writer, 1, directoryPath);
        }
    }

    @Override
    public final int i(Object value) {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(directory, "value");
        int size = directory.unknownFields().size();
        String directoryPath = directory.path;
        if (!Intrinsics.areEqual(directoryPath, "")) {
            size += j5.j_2.o.j(1, directoryPath);
        }
        boolean directoryKeepDefaultStructure = directory.keepDefaultStructure;
        // Counts the same fields e writes. A false flag adds nothing.
        if (directoryKeepDefaultStructure) {
            Boolean keep = directoryKeepDefaultStructure;
            return j5.j_2.f.j(2, keep) + size;
        }
        return size;
    }
}
