/*
 * Wire adapter for TargetEntityDestination. Tag 1 maps to defaultDestination through
 * TargetEntityDestinationDefault.ADAPTER, and tag 2 maps to directory through
 * TargetEntityDestinationDirectory.ADAPTER. Each field is handed to the nested adapter's WithTag
 * method, which is left to deal with a null field. Decoded values go through the message
 * constructor, so its one-of rule applies to input bytes too.
 */
package app.dataset;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class TargetEntityDestinationAdapter extends ProtoAdapter {
    public TargetEntityDestinationAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(destination, "value");
        int size = destination.unknownFields().size();
        // Both fields are passed whether null or not. Unlike DatasetDefinitionAdapter, this adapter has
        // no null check.
        int withDefault = TargetEntityDestinationDefault.ADAPTER.encodedSizeWithTag(1, destination.defaultDestination) + size;
        // The result is unknownFields().size() plus the tagged size of each field, the same three
        // pieces that both encoders write.
        return TargetEntityDestinationDirectory.ADAPTER.encodedSizeWithTag(2, destination.directory) + withDefault;
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(destination, "value");
        // Tag 1 is written before tag 2, so the forward output runs default, directory, then
        // unknownFields().
        TargetEntityDestinationDefault.ADAPTER.encodeWithTag(writer, 1, destination.defaultDestination);
        TargetEntityDestinationDirectory.ADAPTER.encodeWithTag(writer, 2, destination.directory);
        // unknownFields() goes after the tagged fields, matching its end position in the reverse encoder.
        writer.writeBytes(destination.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(destination, "value");
        // Reverse writer: fields are written last to first
        writer.writeBytes(destination.unknownFields());
        // Calling directory before default here yields default-before-directory bytes, the same
        // order as the forward encoder.
        TargetEntityDestinationDirectory.ADAPTER.encodeWithTag(writer, 2, destination.directory);
        TargetEntityDestinationDefault.ADAPTER.encodeWithTag(writer, 1, destination.defaultDestination);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token from reader.beginMessage() is handed back to reader.endMessageAndGetUnknownFields after the loop.
        long token = reader.beginMessage();
        Object defaultDestination = null;
        Object directory = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Tag 1 reaches the default decode at the bottom of the loop and tag 2 reaches the
            // directory decode. A repeated tag keeps its last value.
            if (tag != 1) {
                if (tag != 2) {
                    // Any tag other than 1 or 2 goes to reader.readUnknownField instead of a field.
                    reader.readUnknownField(tag);
                    continue;
                }
                directory = TargetEntityDestinationDirectory.ADAPTER.decode(reader);
                continue;
            }
            defaultDestination = TargetEntityDestinationDefault.ADAPTER.decode(reader);
        }
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // If the input holds both tag 1 and tag 2, both locals are non-null and the constructor
        // throws IllegalArgumentException, so decode fails instead of returning a message with
        // both set.
        return new TargetEntityDestination((TargetEntityDestinationDefault) defaultDestination, (TargetEntityDestinationDirectory) directory, unknownFields);
    }

    /**
     * Redaction is not supported, and any call throws UnsupportedOperationException.
     */
    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
