package app.dataset;

import app.codec.MessageAdapter;
import app.codec.ProtoReader;
import app.codec.ProtoWriter;
import app.codec.FieldEncoding;
import app.codec.Syntax;
import app.core.MapAdapterInitializer;
import app.crypto.DeviceSecret;
import app.metrics.RendererVisitor;
import app.util.LazyValue;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for BackupStateCollection, whose only field is a map on tag 1.
 */
public final class EntryMapAdapter extends MessageAdapter {
    /**
     * Every method goes through getValue, so all of them share the one adapter built on first use.
     */
    public final LazyValue mapAdapter;

    public EntryMapAdapter(KClass kClass) {
        super(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, (Object) null);
        // The adapter for the map field is built on first use.
        this.mapAdapter = new LazyValue(new MapAdapterInitializer(11));
    }

    @Override
    public Object decode(RendererVisitor reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // LinkedHashMap keeps entries in the order their keys first arrive.
        Map linkedHashMap = new LinkedHashMap();
        long startTimeNanos = reader.getTimestamp();
        while (true) {
            int tag = ((ProtoReader) reader.target).nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    reader.setCapacity(tag);
                } else {
                    // Each tag 1 occurrence is merged with putAll. A key seen again replaces the
                    // earlier value but keeps its first position.
                    linkedHashMap.putAll((Map) ((MessageAdapter) this.mapAdapter.getValue()).decode(reader));
                }
            } else {
                DeviceSecret unknownFields = reader.getBuffer(startTimeNanos);
                return new BackupStateCollection(linkedHashMap, unknownFields);
            }
        }
    }

    @Override
    public void encode(RendererVisitor writer, Object value) {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        ((MessageAdapter) this.mapAdapter.getValue()).encodeWithTag(writer, 1, value2.collection);
        writer.writeValue(value2.unknownFields());
    }

    @Override
    public void encodeReversed(ProtoWriter writer, Object value) {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        writer.writeUnknownFields(value2.unknownFields());
        ((MessageAdapter) this.mapAdapter.getValue()).encodeReversedWithTag(writer, 1, value2.collection);
    }

    @Override
    public int encodedSize(Object value) {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // Must agree with encode: the map under tag 1 plus the unknown-field bytes.
        return ((MessageAdapter) this.mapAdapter.getValue()).encodedSizeWithTag(1, value2.collection) + value2.unknownFields().size();
    }
}
