/*
 * Reads and writes BackupEntities in protobuf form for Wire. Tags 1 to 4 are repeated strings that
 * share the static PATHS adapter. Tags 5 to 8 are string-keyed maps whose adapters each instance
 * builds lazily and maps() gathers. fields() lines up the message's values in the same order, so
 * tag t is always fields[t - 1] and a map tag t uses maps[t - 5]. decode, both encodes and
 * encodedSize all walk tags 1 to 8 through these arrays, and unknown fields are kept on decode and
 * written back.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Adapter for BackupEntities: repeated paths on tags 1 to 4, path maps on tags 5 to 8.
 */
public final class BackupEntitiesAdapter extends ProtoAdapter {
    private static final ProtoAdapter PATHS = ProtoAdapter.STRING.asRepeated();
    private final Lazy existingAdapter = LazyKt.lazy(() -> map(SourceEntity.ADAPTER));
    private final Lazy pendingAdapter = LazyKt.lazy(() -> map(PendingSourceEntity.ADAPTER));
    private final Lazy processedAdapter = LazyKt.lazy(() -> map(ProcessedSourceEntity.ADAPTER));
    private final Lazy symlinksAdapter = LazyKt.lazy(() -> map(ProtoAdapter.STRING));

    public BackupEntitiesAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(BackupEntities.class), null, Syntax.PROTO_3, null);
    }

    /**
     * Map keys are always strings, matching the path keys of the message's maps.
     */
    private static ProtoAdapter map(ProtoAdapter values) {
        return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, values);
    }

    private ProtoAdapter[] maps() {
        return new ProtoAdapter[]{(ProtoAdapter) existingAdapter.getValue(), (ProtoAdapter) pendingAdapter.getValue(),
                (ProtoAdapter) processedAdapter.getValue(), (ProtoAdapter) symlinksAdapter.getValue()};
    }

    private static Object[] fields(BackupEntities value) {
        return new Object[]{value.added, value.removed, value.changed, value.unchanged,
                value.existing, value.pending, value.processed, value.symlinks};
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Slots 0 to 3 of paths hold tags 1 to 4, and slots 0 to 3 of maps hold tags 5 to 8.
        List[] paths = {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
        Map[] maps = {new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap()};
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            } else if (tag >= 1 && tag <= 4) {
                // A repeated string arrives as one tag occurrence per element, so two paths under
                // tag 1 land in paths[0] in the order they arrive.
                paths[tag - 1].add(ProtoAdapter.STRING.decode(reader));
            } else if (tag >= 5 && tag <= 8) {
                // Each map entry arrives as its own tag occurrence and decodes to a one-entry map.
                // putAll merges these entries, so a repeated key keeps its first position but
                // takes the later value.
                maps[tag - 5].putAll((Map) maps()[tag - 5].decode(reader));
            } else {
                // Tags this adapter does not recognise are kept, so encode can write them back
                // unchanged.
                reader.readUnknownField(tag);
            }
        }
        return new BackupEntities(paths[0], paths[1], paths[2], paths[3], maps[0], maps[1], maps[2], maps[3], reader.endMessageAndGetUnknownFields(token));
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Object[] fields = fields((BackupEntities) value);
        ProtoAdapter[] maps = maps();
        // For example, tag 3 writes fields[2] through PATHS, and tag 6 writes fields[5] through
        // maps[1], the pending adapter. Empty lists and maps write nothing.
        for (int tag = 1; tag <= 8; tag++) {
            (tag <= 4 ? PATHS : maps[tag - 5]).encodeWithTag(writer, tag, fields[tag - 1]);
        }
        writer.writeBytes(((BackupEntities) value).unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
        Object[] fields = fields((BackupEntities) value);
        ProtoAdapter[] maps = maps();
        // ReverseProtoWriter builds its output from the end, so the unknown fields go first and
        // the tags run from 8 down to 1. This leaves the bytes in the same order as the forward
        // encode.
        writer.writeBytes(((BackupEntities) value).unknownFields());
        for (int tag = 8; tag >= 1; tag--) {
            (tag <= 4 ? PATHS : maps[tag - 5]).encodeWithTag(writer, tag, fields[tag - 1]);
        }
    }

    @Override
    public final int encodedSize(Object value) {
        Object[] fields = fields((BackupEntities) value);
        ProtoAdapter[] maps = maps();
        // The size must add up to exactly what encode writes, because Wire uses it for the
        // message's length prefix.
        int size = ((BackupEntities) value).unknownFields().size();
        for (int tag = 1; tag <= 8; tag++) {
            size += (tag <= 4 ? PATHS : maps[tag - 5]).encodedSizeWithTag(tag, fields[tag - 1]);
        }
        return size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
