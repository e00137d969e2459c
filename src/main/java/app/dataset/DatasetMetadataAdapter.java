package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Wire adapter for DatasetMetadata: maps at tags 1 and 2, and an optional FilesystemMetadata at
 * tag 3.
 */
public final class DatasetMetadataAdapter extends j5.j_2 {

    public final u5.k_2 contentChangedAdapter;
    public final u5.k_2 metadataChangedAdapter;

    public DatasetMetadataAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
        this.contentChangedAdapter = new u5.k_2(new ad.a_2(13));
        this.metadataChangedAdapter = new u5.k_2(new ad.a_2(14));
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        LinkedHashMap contentChanged = new LinkedHashMap();
        LinkedHashMap metadataChanged = new LinkedHashMap();
        long timestamp = reader.i();
        // Stays null when no tag 3 is read. If tag 3 appears more than once, the last one replaces
        // the earlier ones rather than merging with them.
        FilesystemMetadata filesystem = null;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            // Any other tag goes to reader.v(tag), and the loop goes on.
                            reader.v(tag);
                        } else {
                            filesystem = (FilesystemMetadata) FilesystemMetadata.ADAPTER.b(reader);
                        }
                    } else {
                        // Repeated records are merged with putAll, so a key seen again takes the
                        // later value.
                        metadataChanged.putAll((Map) ((j5.j_2) this.metadataChangedAdapter.getValue()).b(reader));
                    }
                } else {
                    contentChanged.putAll((Map) ((j5.j_2) this.contentChangedAdapter.getValue()).b(reader));
                }
            } else {
                return new DatasetMetadata(contentChanged, metadataChanged, filesystem, reader.r(timestamp));
            }
        }
    }

    @Override
    public final void e(a1.a_2 writer, Object obj) {
        DatasetMetadata value = (DatasetMetadata) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        ((j5.j_2) this.contentChangedAdapter.getValue()).g(writer, 1, value.contentChanged);
        ((j5.j_2) this.metadataChangedAdapter.getValue()).g(writer, 2, value.metadataChanged);
        FilesystemMetadata filesystem = value.filesystem;
        // A null filesystem writes nothing, so it decodes back as null.
        if (filesystem != null) {
            FilesystemMetadata.ADAPTER.g(writer, 3, filesystem);
        }
        writer.B(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        DatasetMetadata value = (DatasetMetadata) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // The reverse writer takes the fields from last to first.
        writer.writeBytes(value.unknownFields());
        FilesystemMetadata filesystem = value.filesystem;
        if (filesystem != null) {
            FilesystemMetadata.ADAPTER.encodeWithTag(writer, 3, filesystem);
        }
        ((ProtoAdapter) this.metadataChangedAdapter.getValue()).encodeWithTag(writer, 2, value.metadataChanged);
        ((ProtoAdapter) this.contentChangedAdapter.getValue()).encodeWithTag(writer, 1, value.contentChanged);
    }

    @Override
    public final int encodedSize(Object obj) {
        DatasetMetadata value = (DatasetMetadata) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        int size = value.unknownFields().size();
        // This uses the same fields and conditions as encode, and field 3 is counted only when it
        // is present.
        int fieldsSize = ((ProtoAdapter) this.metadataChangedAdapter.getValue()).encodedSizeWithTag(2, value.metadataChanged) + ((ProtoAdapter) this.contentChangedAdapter.getValue()).encodedSizeWithTag(1, value.contentChanged) + size;
        FilesystemMetadata filesystem = value.filesystem;
        return filesystem != null ? FilesystemMetadata.ADAPTER.encodedSizeWithTag(3, filesystem) + fieldsSize : fieldsSize;
    }
}
