package app.dataset;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for FileMetadata fields 1 to 12. The reader, both writers and the size method must use
 * the same number for each field and the same skip-on-default tests.
 */
public final class FileMetadataAdapter extends j5.j_2 {
    // Lazily created adapter for the crates map field.
    public final u5.k_2 cratesAdapter;

    public FileMetadataAdapter(o6.d_2 javaType) {
        super(j5.d_2.LENGTH_DELIMITED, javaType, j5.m_2.PROTO_3, null);
        ad.a_2 factory = new ad.a_2(15);
        cratesAdapter = new u5.k_2(factory);
    }

    /**
     * Every field starts at its default ("", 0, false, ByteString.EMPTY, empty map), so fields absent from
     * the input keep those values. A scalar field that appears twice keeps the later value.
     */
    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ByteString emptyBytes = ByteString.EMPTY;
        Map crates = new LinkedHashMap<>();
        // The token from i() must go back to r() after the loop. r's result becomes the message's
        // unknownFields.
        long token = reader.i();
        Object path = "";
        Object checksum = emptyBytes;
        Object permissions = "";
        Object compression = "";
        long size = 0L;
        long created = 0L;
        long updated = 0L;
        boolean isHidden = false;
        Object link = "";
        Object owner = "";
        Object group = "";
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            // A tag of -1 ends the message.
            if (tag == -1) {
                break;
            }
            j5.c_2 longAdapter = j5.j_2.j;
            j5.c_2 stringAdapter = j5.j_2.o;
            switch (tag) {
                case 1:
                    path = stringAdapter.b(reader);
                    break;
                case 2:
                    size = ((Number) longAdapter.b(reader)).longValue();
                    break;
                case 3:
                    link = stringAdapter.b(reader);
                    // continue acts like break here because nothing follows the switch in the loop
                    // body. Code added after the switch would be skipped for tags 3 and 12.
                    continue;
                case 4:
                    isHidden = (Boolean) j5.j_2.f.b(reader);
                    break;
                case 5:
                    created = ((Number) longAdapter.b(reader)).longValue();
                    break;
                case 6:
                    updated = ((Number) longAdapter.b(reader)).longValue();
                    break;
                case 7:
                    owner = stringAdapter.b(reader);
                    break;
                case 8:
                    group = stringAdapter.b(reader);
                    break;
                case 9:
                    permissions = stringAdapter.b(reader);
                    break;
                case 10:
                    checksum = j5.j_2.n.b(reader);
                    break;
                case 11:
                    // Entries from every occurrence of field 11 merge into one map. A key seen
                    // twice keeps the later value.
                    crates.putAll((Map) ((j5.j_2) cratesAdapter.getValue()).b(reader));
                    break;
                case 12:
                    compression = stringAdapter.b(reader);
                    continue;
                default:
                    // Unrecognised tags are handed to v() and decoding goes on.
                    reader.v(tag);
                    break;
            }
        }
        ByteString unknownFields = reader.r(token);
        return new FileMetadata((String) path, size, (String) link, isHidden, created, updated, (String) owner,
                (String) group, (String) permissions, (ByteString) checksum, crates, (String) compression, unknownFields);
    }

    /**
     * Writes fields in ascending number order, then b(). A value equal to its proto3 default is
     * left out, and the reader starts from those same defaults, so a round trip gives an equal
     * message. The crates map goes to its adapter with no emptiness test.
     */
    @Override
    public final void e(a1.a_2 writer, Object value) {
        FileMetadata fileMetadata = (FileMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(fileMetadata, "value");
        String compression = fileMetadata.compression;
        ByteString checksum = fileMetadata.checksum;
        String permissions = fileMetadata.permissions;
        String group = fileMetadata.group;
        String owner = fileMetadata.owner;
        String link = fileMetadata.link;
        String path = fileMetadata.path;
        boolean pathEmpty = Intrinsics.areEqual(path, "");
        j5.j_2 stringAdapter = j5.j_2.o;
        if (!pathEmpty) {
            stringAdapter.g(writer, 1, path);
        }
        long size = fileMetadata.size;
        j5.j_2 longAdapter = j5.j_2.j;
        if (size != 0L) {
            longAdapter.g(writer, 2, size);
        }
        if (!Intrinsics.areEqual(link, "")) {
            stringAdapter.g(writer, 3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            Boolean hidden = isHidden;
            j5.j_2.f.g(writer, 4, hidden);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            longAdapter.g(writer, 5, created);
        }
        long updated = fileMetadata.updated;
        if (updated != 0L) {
            longAdapter.g(writer, 6, updated);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            stringAdapter.g(writer, 7, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            stringAdapter.g(writer, 8, group);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            stringAdapter.g(writer, 9, permissions);
        }
        if (!Intrinsics.areEqual(checksum, ByteString.EMPTY)) {
            j5.j_2.n.g(writer, 10, checksum);
        }
        ((j5.j_2) cratesAdapter.getValue()).g(writer, 11, fileMetadata.crates);
        if (!Intrinsics.areEqual(compression, "")) {
            stringAdapter.g(writer, 12, compression);
        }
        writer.B(fileMetadata.b());
    }

    /**
     * Exact reverse of e: b() first, then fields 12 down to 1. A new field must go at the mirrored
     * place here as well as in e and i.
     */
    @Override
    public final void f(j5.l_2 writer, Object value) {
        FileMetadata fileMetadata = (FileMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(fileMetadata, "value");
        String path = fileMetadata.path;
        String link = fileMetadata.link;
        String owner = fileMetadata.owner;
        String group = fileMetadata.group;
        String permissions = fileMetadata.permissions;
        ByteString checksum = fileMetadata.checksum;
        writer.d(fileMetadata.b());
        String compression = fileMetadata.compression;
        boolean compressionEmpty = Intrinsics.areEqual(compression, "");
        j5.j_2 stringAdapter = j5.j_2.o;
        if (!compressionEmpty) {
            stringAdapter.h(writer, 12, compression);
        }
        ((j5.j_2) cratesAdapter.getValue()).h(writer, 11, fileMetadata.crates);
        if (!Intrinsics.areEqual(checksum, ByteString.EMPTY)) {
            j5.j_2.n.h(writer, 10, checksum);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            stringAdapter.h(writer, 9, permissions);
        }
        if (!Intrinsics.areEqual(group, "")) {
            stringAdapter.h(writer, 8, group);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            stringAdapter.h(writer, 7, owner);
        }
        long updated = fileMetadata.updated;
        j5.j_2 longAdapter = j5.j_2.j;
        if (updated != 0L) {
            longAdapter.h(writer, 6, updated);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            longAdapter.h(writer, 5, created);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            Boolean hidden = isHidden;
            j5.j_2.f.h(writer, 4, hidden);
        }
        if (!Intrinsics.areEqual(link, "")) {
            stringAdapter.h(writer, 3, link);
        }
        long size = fileMetadata.size;
        if (size != 0L) {
            longAdapter.h(writer, 2, size);
        }
        if (!Intrinsics.areEqual(path, "")) {
            stringAdapter.h(writer, 1, path);
        }
    }

    /**
     * Encoded size. It must count exactly what e writes, under the same conditions, plus b()'s
     * size. For example, with only isHidden set to true, the result is b()'s size plus the field 4
     * entry.
     */
    @Override
    public final int i(Object value) {
        FileMetadata fileMetadata = (FileMetadata) value;
        Intrinsics.checkNotNullParameter(fileMetadata, "value");
        String compression = fileMetadata.compression;
        ByteString checksum = fileMetadata.checksum;
        String permissions = fileMetadata.permissions;
        String group = fileMetadata.group;
        String owner = fileMetadata.owner;
        String link = fileMetadata.link;
        int result = fileMetadata.unknownFields().size();
        String path = fileMetadata.path;
        boolean pathEmpty = Intrinsics.areEqual(path, "");
        j5.j_2 stringAdapter = j5.j_2.o;
        if (!pathEmpty) {
            result += stringAdapter.j(1, path);
        }
        long size = fileMetadata.size;
        j5.j_2 longAdapter = j5.j_2.j;
        if (size != 0L) {
            result += longAdapter.j(2, size);
        }
        if (!Intrinsics.areEqual(link, "")) {
            result += stringAdapter.j(3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            Boolean hidden = isHidden;
            result += j5.j_2.f.j(4, hidden);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            result += longAdapter.j(5, created);
        }
        long updated = fileMetadata.updated;
        if (updated != 0L) {
            result += longAdapter.j(6, updated);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            result += stringAdapter.j(7, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            result += stringAdapter.j(8, group);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            result += stringAdapter.j(9, permissions);
        }
        // Checksum, crates and compression are added last, matching their order in e.
        int withChecksum = !Intrinsics.areEqual(checksum, ByteString.EMPTY) ? result + j5.j_2.n.j(10, checksum) : result;
        int withCrates = ((j5.j_2) cratesAdapter.getValue()).j(11, fileMetadata.crates) + withChecksum;
        if (!Intrinsics.areEqual(compression, "")) {
            return stringAdapter.j(12, compression) + withCrates;
        }
        return withCrates;
    }
}
