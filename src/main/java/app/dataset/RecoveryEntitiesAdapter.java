package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Wire adapter for RecoveryEntities. Field numbers 1 to 6 must agree across decode, both encode
 * methods and encodedSize, or written data decodes into the wrong fields.
 */
public final class RecoveryEntitiesAdapter extends j5.j_2 {
    public final u5.k_2 collectedAdapter;
    public final u5.k_2 pendingAdapter;
    public final u5.k_2 processedAdapter;
    public final u5.k_2 failedAdapter;

    public RecoveryEntitiesAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
        this.collectedAdapter = new u5.k_2(new ad.a_2(17));
        this.pendingAdapter = new u5.k_2(new ad.a_2(18));
        this.processedAdapter = new u5.k_2(new ad.a_2(19));
        this.failedAdapter = new u5.k_2(new ad.a_2(20));
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Each call starts with fresh mutable containers, so a message with none of these fields
        // decodes to empty lists and maps, never null.
        ArrayList examined = new ArrayList();
        LinkedHashMap collected = new LinkedHashMap();
        LinkedHashMap pending = new LinkedHashMap();
        LinkedHashMap processed = new LinkedHashMap();
        ArrayList metadataApplied = new ArrayList();
        LinkedHashMap failed = new LinkedHashMap();
        long timestamp = reader.i();
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            // When tag -1 ends the loop, the value from reader.i() goes back into reader.r(...),
            // and the result is stored as unknownFields.
            if (tag == -1) {
                return new RecoveryEntities(examined, collected, pending, processed, metadataApplied, failed, reader.r(timestamp));
            }
            j5.c_2 stringAdapter = j5.j_2.o;
            switch (tag) {
                case 1:
                    // Each tag-1 record appends one string, so order and duplicates are both kept.
                    examined.add(stringAdapter.b(reader));
                    break;
                case 2:
                    // Each tag-2 record yields a Map that is merged with putAll. A key seen again
                    // keeps its first position but takes the later value. Tags 3, 4 and 6 work the
                    // same way.
                    collected.putAll((Map) ((j5.j_2) this.collectedAdapter.getValue()).b(reader));
                    break;
                case 3:
                    pending.putAll((Map) ((j5.j_2) this.pendingAdapter.getValue()).b(reader));
                    break;
                case 4:
                    processed.putAll((Map) ((j5.j_2) this.processedAdapter.getValue()).b(reader));
                    break;
                case 5:
                    metadataApplied.add(stringAdapter.b(reader));
                    break;
                case 6:
                    failed.putAll((Map) ((j5.j_2) this.failedAdapter.getValue()).b(reader));
                    break;
                // Any other tag goes to reader.v(tag), and the loop goes on.
                default:
                    reader.v(tag);
                    break;
            }
        }
    }

    @Override
    public final void e(a1.a_2 writer, Object obj) {
        RecoveryEntities value = (RecoveryEntities) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        j5.j_2 stringAdapter = j5.j_2.o;
        // An empty list writes no bytes, so no emptiness check is needed here.
        j5.c_2.wrap(stringAdapter.asRepeated()).g(writer, 1, value.examined);
        ((j5.j_2) this.collectedAdapter.getValue()).g(writer, 2, value.collected);
        ((j5.j_2) this.pendingAdapter.getValue()).g(writer, 3, value.pending);
        ((j5.j_2) this.processedAdapter.getValue()).g(writer, 4, value.processed);
        j5.c_2.wrap(stringAdapter.asRepeated()).g(writer, 5, value.metadataApplied);
        ((j5.j_2) this.failedAdapter.getValue()).g(writer, 6, value.failed);
        // Unknown fields follow all known ones. The reverse encoder writes them first so that both
        // encoders place them at the end.
        writer.B(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        RecoveryEntities value = (RecoveryEntities) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // The reverse writer takes the fields from last to first.
        writer.writeBytes(value.unknownFields());
        ((ProtoAdapter) this.failedAdapter.getValue()).encodeWithTag(writer, 6, value.failed);
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        stringAdapter.asRepeated().encodeWithTag(writer, 5, value.metadataApplied);
        ((ProtoAdapter) this.processedAdapter.getValue()).encodeWithTag(writer, 4, value.processed);
        ((ProtoAdapter) this.pendingAdapter.getValue()).encodeWithTag(writer, 3, value.pending);
        ((ProtoAdapter) this.collectedAdapter.getValue()).encodeWithTag(writer, 2, value.collected);
        stringAdapter.asRepeated().encodeWithTag(writer, 1, value.examined);
    }

    @Override
    public final int encodedSize(Object obj) {
        RecoveryEntities value = (RecoveryEntities) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        int size = value.unknownFields().size();
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        // This must count exactly what encode writes. Enclosing messages write their length prefix
        // from this size, so a mismatch corrupts them.
        return ((ProtoAdapter) this.failedAdapter.getValue()).encodedSizeWithTag(6, value.failed) + stringAdapter.asRepeated().encodedSizeWithTag(5, value.metadataApplied) + ((ProtoAdapter) this.processedAdapter.getValue()).encodedSizeWithTag(4, value.processed) + ((ProtoAdapter) this.pendingAdapter.getValue()).encodedSizeWithTag(3, value.pending) + ((ProtoAdapter) this.collectedAdapter.getValue()).encodedSizeWithTag(2, value.collected) + stringAdapter.asRepeated().encodedSizeWithTag(1, value.examined) + size;
    }
}
