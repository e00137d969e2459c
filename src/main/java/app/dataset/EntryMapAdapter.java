package app.dataset;

import java.io.IOException;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

/**
 * Adapter for BackupStateCollection, whose only field is a map on tag 1.
 */
public final class EntryMapAdapter extends j5.j_2 {
    /**
     * Every method goes through getValue, so all of them share the one adapter built on first use.
     */
    public final u5.k_2 mapAdapter;

    public EntryMapAdapter(KClass kClass) {
        super(FieldEncoding.LENGTH_DELIMITED, kClass, Syntax.PROTO_3, (Object) null);
        // The adapter for the map field is built on first use.
        this.mapAdapter = new u5.k_2(new ad.a_2(11));
    }

    @Override
    public Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // LinkedHashMap keeps entries in the order their keys first arrive.
        Map linkedHashMap = new LinkedHashMap();
        long startTimeNanos = reader.i();
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag != -1) {
                if (tag != 1) {
                    reader.v(tag);
                } else {
                    // Each tag 1 occurrence is merged with putAll. A key seen again replaces the
                    // earlier value but keeps its first position.
                    linkedHashMap.putAll((Map) ((j5.j_2) this.mapAdapter.getValue()).b(reader));
                }
            } else {
                ByteString unknownFields = reader.r(startTimeNanos);
                return new BackupStateCollection(linkedHashMap, unknownFields);
            }
        }
    }

    @Override
    public void e(a1.a_2 writer, Object value) {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        ((j5.j_2) this.mapAdapter.getValue()).g(writer, 1, value2.collection);
        writer.B(value2.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value2, "value");
        writer.writeBytes(value2.unknownFields());
        ((j5.j_2) this.mapAdapter.getValue()).encodeWithTag(writer, 1, value2.collection);
    }

    @Override
    public int encodedSize(Object value) {
        BackupStateCollection value2 = (BackupStateCollection) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        // Must agree with encode: the map under tag 1 plus the unknown-field bytes.
        return ((j5.j_2) this.mapAdapter.getValue()).encodedSizeWithTag(1, value2.collection) + value2.unknownFields().size();
    }
}
