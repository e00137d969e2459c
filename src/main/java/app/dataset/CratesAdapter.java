package app.dataset;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Reads and writes FilesystemMetadata, whose only field, number 1, is the entities map.
 */
public final class CratesAdapter extends j5.j_2 {
    // Lazily created adapter for the map field.
    public final u5.k_2 cratesAdapter;

    public CratesAdapter(o6.d_2 javaType) {
        super(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ad.a_2 factory = new ad.a_2(16);
        cratesAdapter = new u5.k_2(factory);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Map linkedHashMap = new LinkedHashMap<>();
        long token = reader.i();
        for (;;) {
            int fieldNumber = ((j5.a_2) reader.f).f();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                reader.v(fieldNumber);
            } else {
                // Entries from every occurrence of field 1 merge into one map. A key seen twice
                // keeps the later value.
                linkedHashMap.putAll((Map) ((j5.j_2) cratesAdapter.getValue()).b(reader));
            }
        }
        ByteString unknownFields = reader.r(token);
        return new FilesystemMetadata(linkedHashMap, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        ((j5.j_2) cratesAdapter.getValue()).g(writer, 1, filesystemMetadata.entities);
        writer.B(filesystemMetadata.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        // b() comes before the map here, the reverse of e.
        writer.d(filesystemMetadata.b());
        ((j5.j_2) cratesAdapter.getValue()).h(writer, 1, filesystemMetadata.entities);
    }

    /**
     * b()'s size plus whatever the map adapter counts for field 1, matching what e writes.
     */
    @Override
    public final int i(Object value) {
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        int size = filesystemMetadata.unknownFields().size();
        return ((j5.j_2) cratesAdapter.getValue()).j(1, filesystemMetadata.entities) + size;
    }
}
