/*
 * Encodes and decodes RecoveryEntities in protobuf form, with fields 1 and 5 as repeated strings,
 * fields 2 to 4 as string-keyed maps to message types and field 6 as a string-to-string map.
 * decode gathers each tag into its local collection until the reader signals the end, then hands
 * everything to the constructor. Both encode methods write the same six fields plus the unknown
 * bytes in opposite orders, and encodedSize adds up the same parts, so all three must change
 * together.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class RecoveryEntitiesAdapter extends ProtoAdapter {
    /**
     * Map adapters are built lazily on the first getValue() and shared afterwards, so the value
     * adapters are not touched until a map field is first read, written or sized.
     */
    public final Lazy collectedAdapter;
    public final Lazy pendingAdapter;
    public final Lazy processedAdapter;
    public final Lazy failedAdapter;

    public RecoveryEntitiesAdapter(KClass type) {
        super(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null);
        this.collectedAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TargetEntity.ADAPTER));
        this.pendingAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, PendingTargetEntity.ADAPTER));
        this.processedAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProcessedTargetEntity.ADAPTER));
        // Failure entries need no message adapter: both key and value use the string adapter.
        this.failedAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING));
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Lists and maps start empty, so fields missing from the input still give the constructor
        // non-null collections.
        ArrayList examined = new ArrayList();
        LinkedHashMap collected = new LinkedHashMap();
        LinkedHashMap pending = new LinkedHashMap();
        LinkedHashMap processed = new LinkedHashMap();
        ArrayList metadataApplied = new ArrayList();
        LinkedHashMap failed = new LinkedHashMap();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // When tag -1 ends the loop, the value from reader.beginMessage() goes back into reader.endMessageAndGetUnknownFields(...),
            // and the result is stored as unknownFields.
            if (tag == -1) {
                return new RecoveryEntities(examined, collected, pending, processed, metadataApplied, failed, reader.endMessageAndGetUnknownFields(token));
            }
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            switch (tag) {
                case 1:
                    // Each occurrence of tag 1 adds one string, so repeated values are appended in
                    // wire order, duplicates included.
                    examined.add(stringAdapter.decode(reader));
                    break;
                case 2:
                    // A map field arrives as one record per entry; each record decodes to its own
                    // small map and is merged in, so a repeated key keeps the value read last.
                    collected.putAll((Map) ((ProtoAdapter) this.collectedAdapter.getValue()).decode(reader));
                    break;
                case 3:
                    pending.putAll((Map) ((ProtoAdapter) this.pendingAdapter.getValue()).decode(reader));
                    break;
                case 4:
                    processed.putAll((Map) ((ProtoAdapter) this.processedAdapter.getValue()).decode(reader));
                    break;
                case 5:
                    // Handled like tag 1: one string appended per occurrence.
                    metadataApplied.add(stringAdapter.decode(reader));
                    break;
                case 6:
                    failed.putAll((Map) ((ProtoAdapter) this.failedAdapter.getValue()).decode(reader));
                    break;
                // Any other tag goes to reader.readUnknownField(tag), and the loop goes on.
                default:
                    reader.readUnknownField(tag);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        RecoveryEntities value = (RecoveryEntities) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        // The repeated adapter writes one tagged record per element and nothing for an empty list,
        // and the map adapters likewise write nothing for an empty map, so no emptiness checks are
        // needed.
        stringAdapter.asRepeated().encodeWithTag(writer, 1, value.examined);
        ((ProtoAdapter) this.collectedAdapter.getValue()).encodeWithTag(writer, 2, value.collected);
        ((ProtoAdapter) this.pendingAdapter.getValue()).encodeWithTag(writer, 3, value.pending);
        ((ProtoAdapter) this.processedAdapter.getValue()).encodeWithTag(writer, 4, value.processed);
        stringAdapter.asRepeated().encodeWithTag(writer, 5, value.metadataApplied);
        ((ProtoAdapter) this.failedAdapter.getValue()).encodeWithTag(writer, 6, value.failed);
        // Unknown bytes go last, so fields unknown here are passed through on re-encoding.
        writer.writeBytes(value.unknownFields());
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
        // Field 1 is written last in reverse, so the finished buffer still reads in tag order 1 to
        // 6, as in the forward encoder.
        stringAdapter.asRepeated().encodeWithTag(writer, 1, value.examined);
    }

    @Override
    public final int encodedSize(Object obj) {
        RecoveryEntities value = (RecoveryEntities) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        int size = value.unknownFields().size();
        ProtoAdapter stringAdapter = ProtoAdapter.STRING;
        // Example: with only examined = ["a"] and no unknown bytes, every other term is 0 and the
        // last term is one tag byte, one length byte and one byte of text, 3 in all.
        return ((ProtoAdapter) this.failedAdapter.getValue()).encodedSizeWithTag(6, value.failed) + stringAdapter.asRepeated().encodedSizeWithTag(5, value.metadataApplied) + ((ProtoAdapter) this.processedAdapter.getValue()).encodedSizeWithTag(4, value.processed) + ((ProtoAdapter) this.pendingAdapter.getValue()).encodedSizeWithTag(3, value.pending) + ((ProtoAdapter) this.collectedAdapter.getValue()).encodedSizeWithTag(2, value.collected) + stringAdapter.asRepeated().encodedSizeWithTag(1, value.examined) + size;
    }

    @Override
    public Object redact(Object value) {
        // Redaction is not supported here; any call throws.
        throw new UnsupportedOperationException("redact");
    }
}
