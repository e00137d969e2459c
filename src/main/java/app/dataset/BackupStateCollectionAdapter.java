/*
 * Reads and writes BackupStateCollection, a proto3 message whose only known field is a map from
 * string to BackupState on tag 1. Each map entry travels as its own tag-1 record and is handled by
 * a map adapter built from the STRING and BackupState adapters. decode merges the entries into one
 * LinkedHashMap. encode and encodedSize pass the whole collection to that same map adapter.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class BackupStateCollectionAdapter extends ProtoAdapter {
    /**
     * Read through getValue in every method. LazyKt.lazy without a mode is synchronized, so
     * concurrent first uses still build a single adapter.
     */
    public final Lazy mapAdapter;

    public BackupStateCollectionAdapter(KClass kClass) {
        // Encoding is fixed here to LENGTH_DELIMITED and syntax to PROTO_3, rather than taken as
        // constructor arguments as in the other adapters.
        super(FieldEncoding.LENGTH_DELIMITED, kClass, null, Syntax.PROTO_3, (Object) null);
        // The adapter for the map field is built on first use.
        this.mapAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, BackupState.ADAPTER));
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A LinkedHashMap keeps keys in the order they are first seen on the wire.
        Map linkedHashMap = new LinkedHashMap();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    // Each tag-1 record decodes to a map holding one entry, and putAll merges it
                    // in. If a key repeats, it takes the later value but keeps its first position.
                    linkedHashMap.putAll((Map) ((ProtoAdapter) this.mapAdapter.getValue()).decode(reader));
                }
            } else {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                return new BackupStateCollection(linkedHashMap, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        BackupStateCollection backupStateCollection = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(backupStateCollection, "value");
        ((ProtoAdapter) this.mapAdapter.getValue()).encodeWithTag(writer, 1, backupStateCollection.collection);
        // The unknown bytes follow the map entries.
        writer.writeBytes(backupStateCollection.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        BackupStateCollection backupStateCollection = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(backupStateCollection, "value");
        // Written first because the reverse writer builds the output back to front. This leaves
        // the unknown bytes after the map entries, as in the forward encode.
        writer.writeBytes(backupStateCollection.unknownFields());
        ((ProtoAdapter) this.mapAdapter.getValue()).encodeWithTag(writer, 1, backupStateCollection.collection);
    }

    @Override
    public int encodedSize(Object value) {
        BackupStateCollection backupStateCollection = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(backupStateCollection, "value");
        // The sum of the entry sizes and the unknown bytes. An empty map contributes 0.
        return ((ProtoAdapter) this.mapAdapter.getValue()).encodedSizeWithTag(1, backupStateCollection.collection) + backupStateCollection.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
