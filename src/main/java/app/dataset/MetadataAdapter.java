/*
 * Encodes and decodes Metadata in protobuf form. decode reads both optional parts and the unknown
 * fields, then hands them to the Metadata constructor. The two encode methods write the same
 * fields in opposite orders, and encodedSize adds up the same parts.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Reflection;
import java.io.IOException;

/**
 * Adapter for Metadata: the file metadata on tag 1, the directory metadata on tag 2.
 */
public final class MetadataAdapter extends ProtoAdapter<Metadata> {
    public MetadataAdapter() {
        // The Kotlin class is looked up from the Java class object because ProtoAdapter takes a
        // KClass.
        super(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(Metadata.class), null, Syntax.PROTO_3, null);
    }

    @Override
    public final Metadata decode(ProtoReader reader) throws IOException {
        long token = reader.beginMessage();
        Object file = null;
        Object directory = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                // A repeated tag 1 keeps only the last file metadata decoded.
                file = FileMetadata.ADAPTER.decode(reader);
            } else if (tag == 2) {
                directory = DirectoryMetadata.ADAPTER.decode(reader);
            } else {
                reader.readUnknownField(tag);
            }
        }
        // If both tags were present, the constructor's check throws here, so such input cannot be
        // decoded.
        return new Metadata((FileMetadata) file, (DirectoryMetadata) directory, reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public final void encode(ProtoWriter writer, Metadata metadata) throws IOException {
        // encodeWithTag writes nothing for a null value, so only the part that is set appears in
        // the output.
        FileMetadata.ADAPTER.encodeWithTag(writer, 1, metadata.file);
        DirectoryMetadata.ADAPTER.encodeWithTag(writer, 2, metadata.directory);
        writer.writeBytes(metadata.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Metadata metadata) throws IOException {
        // The reverse writer puts what it writes first at the end of the output, so this gives the
        // same byte order as the forward encode.
        writer.writeBytes(metadata.unknownFields());
        DirectoryMetadata.ADAPTER.encodeWithTag(writer, 2, metadata.directory);
        FileMetadata.ADAPTER.encodeWithTag(writer, 1, metadata.file);
    }

    @Override
    public final int encodedSize(Metadata metadata) {
        // A null part adds 0 to the size.
        return metadata.unknownFields().size() + FileMetadata.ADAPTER.encodedSizeWithTag(1, metadata.file) + DirectoryMetadata.ADAPTER.encodedSizeWithTag(2, metadata.directory);
    }

    @Override
    public Metadata redact(Metadata value) {
        throw new UnsupportedOperationException("redact");
    }
}
