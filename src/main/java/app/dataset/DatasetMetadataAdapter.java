/*
 * Converts DatasetMetadata to and from the protobuf wire format, where fields 1 and 2 are
 * string-to-Metadata maps and field 3 is a nested FilesystemMetadata. decode collects fields into
 * local maps as tags arrive and builds the message once the reader reports the end, keeping
 * unrecognised tags as unknown bytes. The two encode methods write the same fields, forward or
 * reversed, and encodedSize must add up to exactly what they write, because an enclosing message
 * uses it as the length prefix.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class DatasetMetadataAdapter extends ProtoAdapter {

    /**
     * Both map adapters are created on the first getValue() call and then reused, so
     * Metadata.ADAPTER is first read at that point rather than when this adapter is built.
     */
    public final Lazy contentChangedAdapter;
    public final Lazy metadataChangedAdapter;

    public DatasetMetadataAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null);
        this.contentChangedAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Metadata.ADAPTER));
        this.metadataChangedAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Metadata.ADAPTER));
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // LinkedHashMap keeps the entries in the order they were read from the wire.
        LinkedHashMap contentChanged = new LinkedHashMap();
        LinkedHashMap metadataChanged = new LinkedHashMap();
        long token = reader.beginMessage();
        FilesystemMetadata filesystem = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            // Any other tag goes to reader.readUnknownField(tag), and the loop goes on.
                            reader.readUnknownField(tag);
                        } else {
                            // A later field 3 replaces an earlier one rather than merging with it.
                            filesystem = (FilesystemMetadata) FilesystemMetadata.ADAPTER.decode(reader);
                        }
                    } else {
                        // Each map record on the wire decodes to a small map that is merged in
                        // here, so if a key repeats, the value read later overwrites the earlier
                        // one; field 1 below works the same way.
                        metadataChanged.putAll((Map) ((ProtoAdapter) this.metadataChangedAdapter.getValue()).decode(reader));
                    }
                } else {
                    contentChanged.putAll((Map) ((ProtoAdapter) this.contentChangedAdapter.getValue()).decode(reader));
                }
            } else {
                // Absent map fields leave empty maps, and an absent field 3 leaves filesystem
                // null.
                return new DatasetMetadata(contentChanged, metadataChanged, filesystem, reader.endMessageAndGetUnknownFields(token));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        DatasetMetadata value = (DatasetMetadata) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        ((ProtoAdapter) this.contentChangedAdapter.getValue()).encodeWithTag(writer, 1, value.contentChanged);
        ((ProtoAdapter) this.metadataChangedAdapter.getValue()).encodeWithTag(writer, 2, value.metadataChanged);
        // The maps are passed even when empty because an empty map writes no bytes; only the
        // nullable message field needs a check before encoding.
        FilesystemMetadata filesystem = value.filesystem;
        if (filesystem != null) {
            FilesystemMetadata.ADAPTER.encodeWithTag(writer, 3, filesystem);
        }
        // Unknown bytes kept from decode are appended last, so fields this adapter does not know
        // survive a decode followed by a re-encode.
        writer.writeBytes(value.unknownFields());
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
        int fieldsSize = ((ProtoAdapter) this.metadataChangedAdapter.getValue()).encodedSizeWithTag(2, value.metadataChanged) + ((ProtoAdapter) this.contentChangedAdapter.getValue()).encodedSizeWithTag(1, value.contentChanged) + size;
        FilesystemMetadata filesystem = value.filesystem;
        // Adds field 3's size only when it is present, matching the condition in both encode
        // methods.
        return filesystem != null ? FilesystemMetadata.ADAPTER.encodedSizeWithTag(3, filesystem) + fieldsSize : fieldsSize;
    }

    @Override
    public Object redact(Object value) {
        // Redaction is not supported for this message; every call throws.
        throw new UnsupportedOperationException("redact");
    }
}
