/*
 * Converts TargetEntityDestinationDirectory messages to and from protobuf bytes, with path as
 * string field 1 and keepDefaultStructure as bool field 2. decode starts from the defaults and
 * overwrites them as tags arrive. The forward and reverse encode methods both skip default values
 * and produce the same bytes. encodedSize must count exactly those bytes, because it sizes the
 * length prefix when this message is embedded.
 */
package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;

public final class TargetEntityDestinationDirectoryAdapter extends ProtoAdapter {
    public TargetEntityDestinationDirectoryAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token must be handed back after the loop, which closes this message and collects its
        // unknown bytes.
        long token = reader.beginMessage();
        // Starting from "" and false means that when a field is absent, decode yields the same
        // default value encode leaves out, so the round trip gives an equal message.
        Object path = "";
        boolean keepDefaultStructure = false;
        for (;;) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            // Any field number other than 1 or 2 goes to readUnknownField(), and decoding continues.
            if (fieldNumber != 1) {
                if (fieldNumber != 2) {
                    reader.readUnknownField(fieldNumber);
                } else {
                    // If field 1 or field 2 appears more than once, the last value read is the one
                    // kept.
                    keepDefaultStructure = (Boolean) ProtoAdapter.BOOL.decode(reader);
                }
            } else {
                path = ProtoAdapter.STRING.decode(reader);
            }
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        return new TargetEntityDestinationDirectory((String) path, keepDefaultStructure, unknownFields);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(directory, "value");
        String directoryPath = directory.path;
        // The empty path is skipped, and decode gives "" back when field 1 is absent.
        if (!Intrinsics.areEqual(directoryPath, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, directoryPath);
        }
        boolean directoryKeepDefaultStructure = directory.keepDefaultStructure;
        if (directoryKeepDefaultStructure) {
            Boolean keep = directoryKeepDefaultStructure;
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, keep);
        }
        // Unknown bytes are copied out after the known fields, so fields this adapter does not
        // know survive a round trip.
        writer.writeBytes(directory.unknownFields());
    }

    /**
     * Reverse of e: unknownFields() first, then field 2, then field 1. Keep the order mirrored if fields are
     * added.
     */
    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(directory, "value");
        String directoryPath = directory.path;
        // ReverseProtoWriter builds its output from the end, so these bytes, written first, land
        // last.
        writer.writeBytes(directory.unknownFields());
        boolean keepDefaultStructure = directory.keepDefaultStructure;
        if (keepDefaultStructure) {
            Boolean keep = keepDefaultStructure;
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, keep);
        }
        if (!Intrinsics.areEqual(directoryPath, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, directoryPath);
        }
    }

    @Override
    public final int encodedSize(Object value) {
        TargetEntityDestinationDirectory directory = (TargetEntityDestinationDirectory) value;
        Intrinsics.checkNotNullParameter(directory, "value");
        // Example: path "a" with a true flag and no unknown bytes gives 3 bytes for field 1 (tag,
        // length and one data byte) plus 2 for field 2, so 5 in all.
        int size = directory.unknownFields().size();
        String directoryPath = directory.path;
        if (!Intrinsics.areEqual(directoryPath, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, directoryPath);
        }
        boolean directoryKeepDefaultStructure = directory.keepDefaultStructure;
        // Counts the same fields encode writes. A false flag adds nothing.
        if (directoryKeepDefaultStructure) {
            Boolean keep = directoryKeepDefaultStructure;
            return ProtoAdapter.BOOL.encodedSizeWithTag(2, keep) + size;
        }
        return size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
