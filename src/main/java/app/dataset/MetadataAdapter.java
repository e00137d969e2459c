package app.dataset;

/**
 * Adapter for Metadata: the file metadata on tag 1, the directory metadata on tag 2.
 */
public final class MetadataAdapter extends j5.j_2 {
    public MetadataAdapter() {
        super(j5.d_2.LENGTH_DELIMITED, j6.s_2.a.b(Metadata.class), j5.m_2.PROTO_3, null);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        long token = reader.i();
        Object file = null;
        Object directory = null;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                file = FileMetadata.ADAPTER.b(reader);
            } else if (tag == 2) {
                directory = FileStatus.ADAPTER.b(reader);
            } else {
                reader.v(tag);
            }
        }
        return new Metadata((FileMetadata) file, (FileStatus) directory, reader.r(token));
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Metadata metadata = (Metadata) value;
        FileMetadata.ADAPTER.g(writer, 1, metadata.file);
        FileStatus.ADAPTER.g(writer, 2, metadata.directory);
        writer.B(metadata.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Metadata metadata = (Metadata) value;
        writer.d(metadata.b());
        FileStatus.ADAPTER.h(writer, 2, metadata.directory);
        FileMetadata.ADAPTER.h(writer, 1, metadata.file);
    }

    @Override
    public final int i(Object value) {
        Metadata metadata = (Metadata) value;
        return metadata.unknownFields().size() + FileMetadata.ADAPTER.j(1, metadata.file) + FileStatus.ADAPTER.j(2, metadata.directory);
    }
}
