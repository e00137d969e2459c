package app.dataset;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Encodes TargetEntityDestination with tag 1 for defaultDestination and tag 2 for directory.
 */
public final class TargetEntityDestinationAdapter extends j5.j_2 {
    public TargetEntityDestinationAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public int encodedSize(Object obj) {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(destination, "value");
        int size = destination.unknownFields().size();
        // Both fields are passed whether null or not. Unlike EntityRecordAdapter, this adapter has
        // no null check.
        int withDefault = TargetEntityDestinationDefault.ADAPTER.encodedSizeWithTag(1, destination.defaultDestination) + size;
        return TargetEntityDestinationDirectory.ADAPTER.encodedSizeWithTag(2, destination.directory) + withDefault;
    }

    @Override
    public void e(a1.a_2 writer, Object obj) {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(destination, "value");
        TargetEntityDestinationDefault.ADAPTER.g(writer, 1, destination.defaultDestination);
        TargetEntityDestinationDirectory.ADAPTER.g(writer, 2, destination.directory);
        // b() goes after the tagged fields, matching its end position in the reverse encoder.
        writer.B(destination.b());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        TargetEntityDestination destination = (TargetEntityDestination) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(destination, "value");
        // Reverse writer: fields are written last to first
        writer.writeBytes(destination.b());
        TargetEntityDestinationDirectory.ADAPTER.encodeWithTag(writer, 2, destination.directory);
        TargetEntityDestinationDefault.ADAPTER.encodeWithTag(writer, 1, destination.defaultDestination);
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token from reader.i() is handed back to reader.r after the loop.
        long token = reader.i();
        Object defaultDestination = null;
        Object directory = null;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            // A tag of -1 ends the message.
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                if (tag != 2) {
                    // Any tag other than 1 or 2 goes to reader.v instead of a field.
                    reader.v(tag);
                    continue;
                }
                directory = TargetEntityDestinationDirectory.ADAPTER.b(reader);
                continue;
            }
            // A repeated tag keeps the last value read. If both tag 1 and tag 2 appear, the
            // TargetEntityDestination constructor throws IllegalArgumentException.
            defaultDestination = TargetEntityDestinationDefault.ADAPTER.b(reader);
        }
        ByteString unknownFields = reader.r(token);
        return new TargetEntityDestination((TargetEntityDestinationDefault) defaultDestination, (TargetEntityDestinationDirectory) directory, unknownFields);
    }
}
