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

    @Override
    public int encodedSize(Object obj) {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String str = datasetDefinition.info;
        // Fields holding their default (null, "" or 0) are left out of both the size and the
        // encoding. The size must apply exactly the same tests as both encoders.
        int size = datasetDefinition.unknownFields().size();
        Uuid uuid = datasetDefinition.datasetId;
        if (uuid != null) {
            size += Uuid.ADAPTER.encodedSizeWithTag(1, uuid);
        }
        // An empty info string is not written. Decode starts info at "", so "" survives a round
        // trip.
        if (!Intrinsics.areEqual(str, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, str);
        }
        Uuid uuid2 = datasetDefinition.device;
        if (uuid2 != null) {
            size += Uuid.ADAPTER.encodedSizeWithTag(3, uuid2);
        }
        int copies = datasetDefinition.redundantCopies;
        if (copies != 0) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, Integer.valueOf(copies));
        }
        Retention retention = datasetDefinition.existingVersions;
        if (retention != null) {
            size += Retention.ADAPTER.encodedSizeWithTag(5, retention);
        }
        Retention retention2 = datasetDefinition.removedVersions;
        if (retention2 != null) {
            size += Retention.ADAPTER.encodedSizeWithTag(6, retention2);
        }
        long created = datasetDefinition.created;
        // Tags 7 and 8 share ProtoAdapter.INT64, while tag 4 uses ProtoAdapter.INT32.
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (created != 0) {
            size += longAdapter.encodedSizeWithTag(7, Long.valueOf(created));
        }
        long updated = datasetDefinition.updated;
        if (updated != 0) {
            // Returning early here gives the same total as adding to size and falling through.
            return longAdapter.encodedSizeWithTag(8, Long.valueOf(updated)) + size;
        }
        return size;
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String str = datasetDefinition.info;
        // Reverse writer: fields are written last to first
        writer.writeBytes(datasetDefinition.unknownFields());
        // Tags run from 8 down to 1, mirroring the forward encoder below. A new field must be
        // added to the size, both encoders and decode.
        long updated = datasetDefinition.updated;
        ProtoAdapter longAdapter = ProtoAdapter.INT64;
        if (updated != 0) {
            longAdapter.encodeWithTag(writer, 8, Long.valueOf(updated));
        }
        long created = datasetDefinition.created;
        if (created != 0) {
            longAdapter.encodeWithTag(writer, 7, Long.valueOf(created));
        }
        Retention retention = datasetDefinition.removedVersions;
        if (retention != null) {
            Retention.ADAPTER.encodeWithTag(writer, 6, retention);
        }
        Retention retention2 = datasetDefinition.existingVersions;
        if (retention2 != null) {
            Retention.ADAPTER.encodeWithTag(writer, 5, retention2);
        }
        int copies = datasetDefinition.redundantCopies;
        if (copies != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, Integer.valueOf(copies));
        }
        Uuid uuid = datasetDefinition.device;
        if (uuid != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 3, uuid);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, str);
        }
        Uuid uuid2 = datasetDefinition.datasetId;
        if (uuid2 != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, uuid2);
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object obj) throws IOException {
        DatasetDefinition datasetDefinition = (DatasetDefinition) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(datasetDefinition, "value");
        String str = datasetDefinition.info;
        Uuid uuid = datasetDefinition.datasetId;
        if (uuid != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 1, uuid);
        }
        if (!Intrinsics.areEqual(str, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, str);
        }
        Uuid uuid2 = datasetDefinition.device;
        if (uuid2 != null) {
            Uuid.ADAPTER.encodeWithTag(writer, 3, uuid2);
        }
        int copies = datasetDefinition.redundantCopies;
        if (copies != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, Integer.valueOf(copies));
        }
        Retention retention = datasetDefinition.existingVersions;
        if (retention != null) {
            Retention.ADAPTER.encodeWithTag(writer, 5, retention);
        }
        Retention retention2 = datasetDefinition.removedVersions;
        if (retention2 != null) {
            Retention.ADAPTER.encodeWithTag(writer, 6, retention2);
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
        Object uuid = null;
        // Every field starts at its default, so a tag missing from the input yields null, 0 or "",
        // the same values the encoders skip. For example, a record with only created = 5 encodes
        // just tag 7 and decodes back with everything else at its default.
        int copies = 0;
        long created = 0L;
        long updated = 0L;
        Object retention = null;
        Object retention2 = null;
        Object str = "";
        Object uuid2 = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            switch (tag) {
                case 1:
                    uuid = Uuid.ADAPTER.decode(reader);
                    continue;
                case 2:
                    str = ProtoAdapter.STRING.decode(reader);
                    continue;
                case 3:
                    uuid2 = Uuid.ADAPTER.decode(reader);
                    continue;
                case 4:
                    copies = ((Number) ProtoAdapter.INT32.decode(reader)).intValue();
                    continue;
                case 5:
                    retention = Retention.ADAPTER.decode(reader);
                    continue;
                case 6:
                    retention2 = Retention.ADAPTER.decode(reader);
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
        ByteString buffer = reader.endMessageAndGetUnknownFields(token);
        // Local names differ between methods: here uuid is tag 1 and uuid2 is tag 3, while the
        // reverse encoder swaps them. Match fields by tag, not by name.
        return new DatasetDefinition((Uuid) uuid, (String) str, (Uuid) uuid2, copies, (Retention) retention, (Retention) retention2, created, updated, buffer);
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
