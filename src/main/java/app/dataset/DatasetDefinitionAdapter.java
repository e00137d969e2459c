/*
 * Converts DatasetDefinition to and from protobuf bytes with Wire. The Uuid fields go to
 * Uuid.ADAPTER, the two Retention fields go to Retention.ADAPTER, and the scalars go to Wire's
 * STRING, INT32 and INT64 adapters. encodedSize and both encode methods skip the same default
 * values (null messages, empty info, zero numbers), so the size reported matches the bytes
 * written, and a change to one skip rule must be made in all three. decode starts its locals from
 * those same defaults, so a field left off the wire comes back as its default.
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

/**
 * Adapter for DatasetDefinition with eight tagged fields: 1 datasetId, 2 info, 3 device, 4
 * redundantCopies, 5 existingVersions, 6 removedVersions, 7 created, 8 updated.
 */
public final class DatasetDefinitionAdapter extends ProtoAdapter {
    public DatasetDefinitionAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    /**
     * The sum starts from unknownFields().size() and adds each non-default field with its tag. For
     * example, a value with only redundantCopies 5 set sizes to 2 bytes plus unknownFields(): one
     * byte for the tag-4 key and one for the varint 5.
     */
    @Override
    public int encodedSize(Object obj) {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String info = datasetDefinition.info;
        int size = datasetDefinition.unknownFields().size();
        Uuid datasetId = datasetDefinition.datasetId;
        if (datasetId != null) {
            size += Uuid.ADAPTER.encodedSizeWithTag(1, datasetId);
        }
        // An info of "" is the proto3 default and takes no bytes, matching the skip in both
        // encoders.
        if (!Intrinsics.areEqual(info, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, info);
        }
        Uuid device = datasetDefinition.device;
        if (device != null) {
            size += Uuid.ADAPTER.encodedSizeWithTag(3, device);
        }
        int copies = datasetDefinition.redundantCopies;
        // A negative redundantCopies is nonzero and still counted; as an INT32 varint it takes ten
        // bytes plus the key.
        if (copies != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, Integer.valueOf(copies));
        }
        Retention existingVersions = datasetDefinition.existingVersions;
        if (existingVersions != null) {
            size += Retention.ADAPTER.encodedSizeWithTag(5, existingVersions);
        }
        Retention removedVersions = datasetDefinition.removedVersions;
        if (removedVersions != null) {
            size += Retention.ADAPTER.encodedSizeWithTag(6, removedVersions);
        }
        long created = datasetDefinition.created;
        // Tags 7 and 8 share ProtoAdapter.INT64, while tag 4 uses ProtoAdapter.INT32.
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (created != 0) {
            size += longAdapter.encodedSizeWithTag(7, Long.valueOf(created));
        }
        long updated = datasetDefinition.updated;
        if (updated != 0) {
            // The tag-8 size is added on return instead of into size; the total is the same.
            return longAdapter.encodedSizeWithTag(8, Long.valueOf(updated)) + size;
        }
        return size;
    }

    /**
     * Each condition here mirrors one in encodedSize, so the bytes written equal the size reported
     * for the same value.
     */
    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String info = datasetDefinition.info;
        // Reverse writer: fields are written last to first
        writer.writeBytes(datasetDefinition.unknownFields());
        long updated = datasetDefinition.updated;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (updated != 0) {
            longAdapter.encodeWithTag(writer, 8, Long.valueOf(updated));
        }
        long created = datasetDefinition.created;
        if (created != 0) {
            longAdapter.encodeWithTag(writer, 7, Long.valueOf(created));
        }
        Retention removedVersions = datasetDefinition.removedVersions;
        if (removedVersions != null) {
            Retention.ADAPTER.encodeWithTag(writer, 6, removedVersions);
        }
        Retention existingVersions = datasetDefinition.existingVersions;
        if (existingVersions != null) {
            Retention.ADAPTER.encodeWithTag(writer, 5, existingVersions);
        }
        int copies = datasetDefinition.redundantCopies;
        if (copies != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, Integer.valueOf(copies));
        }
        Uuid device = datasetDefinition.device;
        if (device != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 3, device);
        }
        if (!Intrinsics.areEqual(info, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, info);
        }
        Uuid datasetId = datasetDefinition.datasetId;
        if (datasetId != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, datasetId);
        }
    }

    /**
     * Tags go out in ascending order from 1 to 8, each only when it differs from its default, the
     * same rule the reverse encoder applies.
     */
    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String info = datasetDefinition.info;
        Uuid datasetId = datasetDefinition.datasetId;
        if (datasetId != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, datasetId);
        }
        if (!Intrinsics.areEqual(info, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, info);
        }
        Uuid device = datasetDefinition.device;
        if (device != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 3, device);
        }
        int copies = datasetDefinition.redundantCopies;
        if (copies != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, Integer.valueOf(copies));
        }
        Retention existingVersions = datasetDefinition.existingVersions;
        if (existingVersions != null) {
            Retention.ADAPTER.encodeWithTag(writer, 5, existingVersions);
        }
        Retention removedVersions = datasetDefinition.removedVersions;
        if (removedVersions != null) {
            Retention.ADAPTER.encodeWithTag(writer, 6, removedVersions);
        }
        long created = datasetDefinition.created;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (created != 0) {
            longAdapter.encodeWithTag(writer, 7, Long.valueOf(created));
        }
        long updated = datasetDefinition.updated;
        if (updated != 0) {
            longAdapter.encodeWithTag(writer, 8, Long.valueOf(updated));
        }
        // unknownFields() is written after tag 8 here and first in the reverse encoder, so it ends up last in
        // both outputs.
        writer.writeBytes(datasetDefinition.unknownFields());
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // Locals start at the proto3 defaults (null, 0, ""), so any tag missing from the input
        // keeps its default. For example, a value with created 0 is encoded without tag 7 and
        // still decodes with created 0.
        Object datasetId = null;
        int copies = 0;
        long created = 0L;
        long updated = 0L;
        Object existingVersions = null;
        Object removedVersions = null;
        Object info = "";
        Object device = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // INT64 is fetched on every pass through the loop but used only for tags 7 and 8.
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            switch (tag) {
                case 1:
                    datasetId = Uuid.ADAPTER.decode(reader);
                    continue;
                case 2:
                    info = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 3:
                    device = Uuid.ADAPTER.decode(reader);
                    continue;
                case 4:
                    // INT32.decode returns a boxed value, which is cast to Number and unboxed;
                    // tags 7 and 8 follow the same pattern with longValue().
                    copies = ((Number) ProtoAdapter.INT32.decode(reader)).intValue();
                    continue;
                case 5:
                    existingVersions = Retention.ADAPTER.decode(reader);
                    continue;
                case 6:
                    removedVersions = Retention.ADAPTER.decode(reader);
                    continue;
                case 7:
                    created = ((Number) longAdapter.decode(reader)).longValue();
                    continue;
                case 8:
                    updated = ((Number) longAdapter.decode(reader)).longValue();
                    continue;
                default:
                    reader.readUnknownField(tag);
                    // Unlisted tags go to reader.readUnknownField. A tag seen twice keeps its last value.
                    continue;
            }
        }
        // Needs the token from beginMessage and runs only after nextTag returns -1. It yields the
        // bytes of every tag that was sent to readUnknownField.
        ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
        // The constructor takes the fields in tag order.
        return new DatasetDefinition((Uuid) datasetId, (String) info, (Uuid) device, copies, (Retention) existingVersions, (Retention) removedVersions, created, updated, unknownFields);
    }

    /**
     * Redaction is not offered, and any call throws UnsupportedOperationException.
     */
    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
