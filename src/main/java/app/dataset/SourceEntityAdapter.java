/*
 * Converts SourceEntity to and from proto3 wire bytes. path is a string on tag 1, and
 * existingMetadata and currentMetadata go on tags 2 and 3 through Metadata.ADAPTER. decode starts
 * path as an empty string and the Metadata values as null, overwrites each as its tag appears, and
 * keeps any other tag as unknown bytes. Both encode methods and encodedSize skip an empty path and
 * null Metadata, so the reported size matches what is written.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class SourceEntityAdapter extends ProtoAdapter {
    public SourceEntityAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // Used when tag 1 never appears; the constructor rejects null, so an empty string is the
        // fallback.
        String path = "";
        Metadata metadata = null;
        Metadata metadata2 = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag == 1) {
                    // A repeated tag overwrites the earlier value, so the last one wins.
                    path = (String) ProtoAdapter.STRING.decode(reader);
                } else if (tag == 2) {
                    metadata = (Metadata) Metadata.ADAPTER.decode(reader);
                } else if (tag != 3) {
                    reader.readUnknownField(tag);
                } else {
                    metadata2 = (Metadata) Metadata.ADAPTER.decode(reader);
                }
            } else {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                // The arguments go in tag order, so the tag-2 value becomes existingMetadata and
                // the tag-3 value becomes currentMetadata.
                return new SourceEntity(path, metadata, metadata2, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        SourceEntity sourceEntity = (SourceEntity) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(sourceEntity, "value");
        // An empty path is not written, and decode restores it as the same default.
        if (!Intrinsics.areEqual(sourceEntity.path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, sourceEntity.path);
        }
        // No null check: encodeWithTag writes nothing when existingMetadata is null, the same
        // result as the explicit check used for tag 3.
        Metadata.ADAPTER.encodeWithTag(writer, 2, sourceEntity.existingMetadata);
        Metadata metadata = sourceEntity.currentMetadata;
        if (metadata != null) {
            Metadata.ADAPTER.encodeWithTag(writer, 3, metadata);
        }
        writer.writeBytes(sourceEntity.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        SourceEntity sourceEntity = (SourceEntity) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(sourceEntity, "value");
        String path = sourceEntity.path;
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeBytes(sourceEntity.unknownFields());
        // Tag 3 comes next, then tags 2 and 1, so the finished bytes read tags 1, 2, 3 followed by
        // the unknown bytes.
        Metadata metadata = sourceEntity.currentMetadata;
        if (metadata != null) {
            Metadata.ADAPTER.encodeWithTag(writer, 3, metadata);
        }
        Metadata.ADAPTER.encodeWithTag(writer, 2, sourceEntity.existingMetadata);
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
    }

    @Override
    public int encodedSize(Object value) {
        SourceEntity sourceEntity = (SourceEntity) value;
        Intrinsics.checkNotNullParameter(sourceEntity, "value");
        // For example, an empty path with both Metadata values null and no unknown bytes gives a
        // size of 0.
        int size = sourceEntity.unknownFields().size();
        if (!Intrinsics.areEqual(sourceEntity.path, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, sourceEntity.path);
        }
        // encodedSizeWithTag returns 0 for a null existingMetadata, matching encode.
        int encodedSizeWithTag = Metadata.ADAPTER.encodedSizeWithTag(2, sourceEntity.existingMetadata) + size;
        Metadata metadata = sourceEntity.currentMetadata;
        return metadata != null ? encodedSizeWithTag + Metadata.ADAPTER.encodedSizeWithTag(3, metadata) : encodedSizeWithTag;
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
