/*
 * Converts FileMetadata messages to and from protobuf bytes. decode builds a message from defaults
 * plus whatever fields the reader yields. The two encode methods produce the same bytes, one
 * writing front to back and the other back to front for ReverseProtoWriter, and encodedSize
 * predicts their length. All four share one skip-if-default rule per field, and the crates map
 * always goes through the lazily built map adapter, so a field added or changed in one method must
 * be mirrored in the other three.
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

public final class FileMetadataAdapter extends ProtoAdapter {
    // Lazily created adapter for the crates map field.
    public final Lazy cratesAdapter;

    public FileMetadataAdapter(KClass javaType) {
        // The length-delimited encoding and proto3 syntax are fixed here rather than passed in by
        // FileMetadata.
        super(FieldEncoding.LENGTH_DELIMITED, javaType, null, Syntax.PROTO_3, null);
        // Map keys are encoded as proto strings and values with Uuid.ADAPTER, and each entry is
        // written as a nested key/value message.
        cratesAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Uuid.ADAPTER));
    }

    /**
     * Every field starts at its default ("", 0, false, ByteString.EMPTY, empty map), so fields absent from
     * the input keep those values. A scalar field that appears twice keeps the later value.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ByteString emptyBytes = ByteString.EMPTY;
        // A LinkedHashMap keeps the entries in the order they arrive on the wire.
        Map crates = new LinkedHashMap<>();
        // The token from beginMessage() must go back to endMessageAndGetUnknownFields() after the loop. Its result becomes the message's
        // unknownFields.
        long token = reader.beginMessage();
        // These Object-typed locals are cast back to String or ByteString when the message is
        // built, which works because each one is assigned only from the adapter for its own type.
        Object path = "";
        // checksum starts as ByteString.EMPTY, the same value encode compares against, so a
        // message with no field 10 survives a round trip unchanged.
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
            // nextTag returns -1 once the reader reaches the end of this message's bytes, which
            // ends the loop.
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // These are shared static adapters, so fetching them on every pass allocates nothing.
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            switch (tag) {
                case 1:
                    path = stringAdapter.decode(reader);
                    break;
                case 2:
                    size = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 3:
                    link = stringAdapter.decode(reader);
                    // continue has the same effect as break here, because nothing follows the
                    // switch inside the loop.
                    continue;
                case 4:
                    isHidden = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 5:
                    created = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 6:
                    updated = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 7:
                    owner = stringAdapter.decode(reader);
                    break;
                case 8:
                    group = stringAdapter.decode(reader);
                    break;
                case 9:
                    permissions = stringAdapter.decode(reader);
                    break;
                case 10:
                    checksum = ProtoAdapter.BYTES.decode(reader);
                    break;
                case 11:
                    // Each occurrence of field 11 holds one key/value entry, and putAll merges it
                    // in, so a key seen twice keeps its later value.
                    crates.putAll((Map) ((ProtoAdapter) cratesAdapter.getValue()).decode(reader));
                    break;
                case 12:
                    compression = stringAdapter.decode(reader);
                    continue;
                default:
                    // Unrecognised tags are handed to readUnknownField() and decoding goes on.
                    reader.readUnknownField(tag);
                    break;
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new FileMetadata((String) path, size, (String) link, isHidden, created, updated, (String) owner,
                (String) group, (String) permissions, (ByteString) checksum, crates, (String) compression, unknownFields);
    }

    /**
     * Writes fields in ascending number order, then unknownFields(). A value equal to its proto3 default is
     * left out, and the reader starts from those same defaults, so a round trip gives an equal
     * message. The crates map goes to its adapter with no emptiness test.
     */
    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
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
        // Strings are compared with equals, so only the empty string is skipped, and any non-empty
        // text, even whitespace, is written.
        boolean pathEmpty = Intrinsics.areEqual(path, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!pathEmpty) {
            stringAdapter.encodeWithTag(writer, 1, path);
        }
        long size = fileMetadata.size;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        // INT64 writes a negative value as a ten-byte varint, but it is still written, because
        // only 0 is skipped.
        if (size != 0L) {
            longAdapter.encodeWithTag(writer, 2, size);
        }
        if (!Intrinsics.areEqual(link, "")) {
            stringAdapter.encodeWithTag(writer, 3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        // Only true is written, because false is the default and decode restores it.
        if (isHidden) {
            Boolean hidden = isHidden;
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, hidden);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            longAdapter.encodeWithTag(writer, 5, created);
        }
        long updated = fileMetadata.updated;
        if (updated != 0L) {
            longAdapter.encodeWithTag(writer, 6, updated);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            stringAdapter.encodeWithTag(writer, 7, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            stringAdapter.encodeWithTag(writer, 8, group);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            stringAdapter.encodeWithTag(writer, 9, permissions);
        }
        // ByteString equality compares contents, so any zero-length checksum is skipped, not only
        // the EMPTY instance.
        if (!Intrinsics.areEqual(checksum, ByteString.EMPTY)) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 10, checksum);
        }
        ((ProtoAdapter) cratesAdapter.getValue()).encodeWithTag(writer, 11, fileMetadata.crates);
        if (!Intrinsics.areEqual(compression, "")) {
            stringAdapter.encodeWithTag(writer, 12, compression);
        }
        // Unknown bytes go last, after all known fields, so a decode followed by an encode keeps
        // fields this adapter does not know.
        writer.writeBytes(fileMetadata.unknownFields());
    }

    /**
     * Exact reverse of the ProtoWriter encode: unknownFields() first, then fields 12 down to 1. A new field must go at the mirrored
     * place here as well as in the ProtoWriter encode and encodedSize.
     */
    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        FileMetadata fileMetadata = (FileMetadata) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(fileMetadata, "value");
        String path = fileMetadata.path;
        String link = fileMetadata.link;
        String owner = fileMetadata.owner;
        String group = fileMetadata.group;
        String permissions = fileMetadata.permissions;
        ByteString checksum = fileMetadata.checksum;
        // Writing unknownFields() first puts those bytes at the end of the output, because
        // ReverseProtoWriter fills its buffer from the back.
        writer.writeBytes(fileMetadata.unknownFields());
        String compression = fileMetadata.compression;
        boolean compressionEmpty = Intrinsics.areEqual(compression, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!compressionEmpty) {
            stringAdapter.encodeWithTag(writer, 12, compression);
        }
        ((ProtoAdapter) cratesAdapter.getValue()).encodeWithTag(writer, 11, fileMetadata.crates);
        if (!Intrinsics.areEqual(checksum, ByteString.EMPTY)) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 10, checksum);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            stringAdapter.encodeWithTag(writer, 9, permissions);
        }
        if (!Intrinsics.areEqual(group, "")) {
            stringAdapter.encodeWithTag(writer, 8, group);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            stringAdapter.encodeWithTag(writer, 7, owner);
        }
        long updated = fileMetadata.updated;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (updated != 0L) {
            longAdapter.encodeWithTag(writer, 6, updated);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            longAdapter.encodeWithTag(writer, 5, created);
        }
        boolean isHidden = fileMetadata.isHidden;
        if (isHidden) {
            Boolean hidden = isHidden;
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, hidden);
        }
        if (!Intrinsics.areEqual(link, "")) {
            stringAdapter.encodeWithTag(writer, 3, link);
        }
        long size = fileMetadata.size;
        if (size != 0L) {
            longAdapter.encodeWithTag(writer, 2, size);
        }
        // Field 1 is written last here so that it comes first in the finished bytes, matching the
        // forward encode.
        if (!Intrinsics.areEqual(path, "")) {
            stringAdapter.encodeWithTag(writer, 1, path);
        }
    }

    /**
     * Encoded size. It must count exactly what encode writes, under the same conditions, plus unknownFields()'s
     * size. For example, with only isHidden set to true, the result is unknownFields()'s size plus the field 4
     * entry.
     */
    @Override
    public final int encodedSize(Object value) {
        FileMetadata fileMetadata = (FileMetadata) value;
        Intrinsics.checkNotNullParameter(fileMetadata, "value");
        String compression = fileMetadata.compression;
        ByteString checksum = fileMetadata.checksum;
        String permissions = fileMetadata.permissions;
        String group = fileMetadata.group;
        String owner = fileMetadata.owner;
        String link = fileMetadata.link;
        // The total starts from the unknown bytes, which both encode methods always write in full.
        int result = fileMetadata.unknownFields().size();
        String path = fileMetadata.path;
        boolean pathEmpty = Intrinsics.areEqual(path, "");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        if (!pathEmpty) {
            // Example: a path of 3 ASCII characters adds 1 tag byte, 1 length byte and 3 data
            // bytes, 5 in all.
            result += stringAdapter.encodedSizeWithTag(1, path);
        }
        long size = fileMetadata.size;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (size != 0L) {
            // Example: a size of 300 needs a two-byte varint, so with its tag byte this adds 3.
            result += longAdapter.encodedSizeWithTag(2, size);
        }
        if (!Intrinsics.areEqual(link, "")) {
            result += stringAdapter.encodedSizeWithTag(3, link);
        }
        boolean isHidden = fileMetadata.isHidden;
        // With isHidden true, the BOOL entry takes 2 bytes: one tag byte for field 4 and one value
        // byte.
        if (isHidden) {
            Boolean hidden = isHidden;
            result += ProtoAdapter.BOOL.encodedSizeWithTag(4, hidden);
        }
        long created = fileMetadata.created;
        if (created != 0L) {
            result += longAdapter.encodedSizeWithTag(5, created);
        }
        long updated = fileMetadata.updated;
        if (updated != 0L) {
            result += longAdapter.encodedSizeWithTag(6, updated);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            result += stringAdapter.encodedSizeWithTag(7, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            result += stringAdapter.encodedSizeWithTag(8, group);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            result += stringAdapter.encodedSizeWithTag(9, permissions);
        }
        // Checksum, crates and compression are added last, matching their order in the ProtoWriter encode.
        int withChecksum = !Intrinsics.areEqual(checksum, ByteString.EMPTY) ? result + ProtoAdapter.BYTES.encodedSizeWithTag(10, checksum) : result;
        // Field 11 is sized with the map adapter's own count, which includes each entry's tag and
        // length prefix.
        int withCrates = ((ProtoAdapter) cratesAdapter.getValue()).encodedSizeWithTag(11, fileMetadata.crates) + withChecksum;
        if (!Intrinsics.areEqual(compression, "")) {
            // Whichever path returns, the total already includes every earlier field.
            return stringAdapter.encodedSizeWithTag(12, compression) + withCrates;
        }
        return withCrates;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
