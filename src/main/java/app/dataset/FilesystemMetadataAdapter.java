/*
 * Converts FilesystemMetadata between its protobuf wire form and objects through Wire's
 * ProtoAdapter. decode gathers string-keyed EntityState entries from field 1 into one map and
 * keeps every other field as unknown bytes. Both encode methods write that map under field 1 plus
 * the kept unknown bytes, and encodedSize adds up the same two parts. The map adapter is built on
 * first use and then shared by decode, both encode methods and encodedSize.
 */
package app.dataset;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;

/**
 * Reads and writes FilesystemMetadata, whose only field, number 1, is the entities map.
 */
public final class FilesystemMetadataAdapter extends ProtoAdapter {
    // Lazily created adapter for the map field.
    public final Lazy entitiesAdapter;

    public FilesystemMetadataAdapter(KClass javaType) {
        // Registers the message as length-delimited with proto3 rules; the map adapter is not
        // built here.
        super(FieldEncoding.LENGTH_DELIMITED, javaType, null, Syntax.PROTO_3, null);
        // EntityState.ADAPTER is first read when the map adapter is needed, not while this adapter
        // is constructed.
        entitiesAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, EntityState.ADAPTER));
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A LinkedHashMap keeps keys in the order they were first read.
        Map linkedHashMap = new LinkedHashMap<>();
        // The token must be handed back to endMessageAndGetUnknownFields to close this message.
        long token = reader.beginMessage();
        for (;;) {
            int fieldNumber = reader.nextTag();
            // A tag of -1 marks the end of this message, not of the whole input.
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                // Skipped fields are kept by the reader, so encode can write them back.
                reader.readUnknownField(fieldNumber);
            } else {
                // Entries from every occurrence of field 1 merge into one map. A key seen twice
                // keeps the later value.
                linkedHashMap.putAll((Map) ((ProtoAdapter) entitiesAdapter.getValue()).decode(reader));
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new FilesystemMetadata(linkedHashMap, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        // The cast comes first, so a value of another type fails with ClassCastException before
        // the null checks.
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        ((ProtoAdapter) entitiesAdapter.getValue()).encodeWithTag(writer, 1, filesystemMetadata.entities);
        // The kept unknown bytes always go after the map, wherever they sat in the input.
        writer.writeBytes(filesystemMetadata.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        // unknownFields() comes before the map here, the reverse of the ProtoWriter encode.
        writer.writeBytes(filesystemMetadata.unknownFields());
        ((ProtoAdapter) entitiesAdapter.getValue()).encodeWithTag(writer, 1, filesystemMetadata.entities);
    }

    /**
     * unknownFields()'s size plus whatever the map adapter counts for field 1, matching what encode writes.
     */
    @Override
    public final int encodedSize(Object value) {
        FilesystemMetadata filesystemMetadata = (FilesystemMetadata) value;
        Intrinsics.checkNotNullParameter(filesystemMetadata, "value");
        int size = filesystemMetadata.unknownFields().size();
        return ((ProtoAdapter) entitiesAdapter.getValue()).encodedSizeWithTag(1, filesystemMetadata.entities) + size;
    }

    @Override
    public Object redact(Object value) {
        // Redaction is not supported; every call throws.
        throw new UnsupportedOperationException("redact");
    }
}
