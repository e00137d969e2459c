/*
 * Reads and writes DatasetEntry in proto3 form. decode starts each field at its default (null
 * Uuids, created 0, an empty list) and overwrites it per tag until the reader reports the end.
 * Along the way it collects tag 4 items in order and keeps unknown tags. The forward encoder, the
 * reverse encoder and encodedSize each skip null Uuids and a zero created, so a default value
 * costs no bytes and decodes back to the same default.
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
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for DatasetEntry. Tags 1, 2, 3 and 5 are single Uuids, tag 4 is a repeated Uuid list,
 * and tag 6 is the created long.
 */
public final class DatasetEntryAdapter extends ProtoAdapter {
	public DatasetEntryAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identityValue) {
		super(fieldEncoding, type, null, syntax, identityValue);
	}
	
	@Override
	public final Object decode(ProtoReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		Uuid _id = null;
		Uuid _definition = null;
		Uuid _device = null;
		Uuid _metadata = null;
		long _created = 0L;
		List dataList = new ArrayList();
		// The token ties this message's start to endMessageAndGetUnknownFields below, which
		// returns the bytes of every tag passed to readUnknownField.
		long token = reader.beginMessage();
		for (; ; ) {
			int tag = reader.nextTag();
			if (tag == -1) break;
			switch (tag) {
				// For the single-Uuid tags, a repeated occurrence overwrites the earlier one, so
				// the last value read wins.
				case 1 -> _id = (Uuid) Uuid.ADAPTER.decode(reader);
				case 2 -> _definition = (Uuid) Uuid.ADAPTER.decode(reader);
				case 3 -> _device = (Uuid) Uuid.ADAPTER.decode(reader);
				case 4 -> {
					// Each tag 4 record is one Uuid appended in arrival order; three tag 4 records
					// give a data_ list of three items.
					Object item = Uuid.ADAPTER.decode(reader);
					dataList.add(item);
				}
				case 5 -> _metadata = (Uuid) Uuid.ADAPTER.decode(reader);
				// INT64 yields a Long; if tag 6 is absent, created stays at 0.
				case 6 -> _created = ((Number) ProtoAdapter.INT64.decode(reader)).longValue();
				default -> reader.readUnknownField(tag);
			}
		}
		List _data = dataList;
		return new DatasetEntry(_id, _definition, _device, _data, _metadata, _created, reader.endMessageAndGetUnknownFields(token));
	}
	
	@Override
	public final void encode(ProtoWriter writer, Object value) throws IOException {
		DatasetEntry datasetEntry = (DatasetEntry) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(datasetEntry, "value");
		Uuid uuid = datasetEntry.id;
		if (uuid != null) Uuid.ADAPTER.encodeWithTag(writer, 1, uuid);
		uuid = datasetEntry.definition;
		if (uuid != null) Uuid.ADAPTER.encodeWithTag(writer, 2, uuid);
		uuid = datasetEntry.device;
		if (uuid != null) Uuid.ADAPTER.encodeWithTag(writer, 3, uuid);
		ProtoAdapter uuidAdapter = Uuid.ADAPTER;
		// Each list item goes out as its own tag 4 record, and an empty list writes nothing.
		uuidAdapter.asRepeated().encodeWithTag(writer, 4, datasetEntry.data_);
		uuid = datasetEntry.metadata;
		if (uuid != null) uuidAdapter.encodeWithTag(writer, 5, uuid);
		long created = datasetEntry.created;
		// Zero is the proto3 default and decode restores it when tag 6 is missing, so it is not
		// written.
		if (created != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, created);
		writer.writeBytes(datasetEntry.unknownFields());
	}
	
	@Override
	public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
		DatasetEntry datasetEntry = (DatasetEntry) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(datasetEntry, "value");
		// The reverse writer builds output back to front, so writing the unknown bytes and then
		// tags 6 down to 1 gives the same byte order as the forward encode.
		writer.writeBytes(datasetEntry.unknownFields());
		long created = datasetEntry.created;
		if (created != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, created);
		Uuid uuid = datasetEntry.metadata;
		if (uuid != null) Uuid.ADAPTER.encodeWithTag(writer, 5, uuid);
		ProtoAdapter uuidAdapter = Uuid.ADAPTER;
		uuidAdapter.asRepeated().encodeWithTag(writer, 4, datasetEntry.data_);
		uuid = datasetEntry.device;
		if (uuid != null) uuidAdapter.encodeWithTag(writer, 3, uuid);
		uuid = datasetEntry.definition;
		if (uuid != null) uuidAdapter.encodeWithTag(writer, 2, uuid);
		uuid = datasetEntry.id;
		if (uuid != null) uuidAdapter.encodeWithTag(writer, 1, uuid);
	}
	
	@Override
	public final int encodedSize(Object value) {
		DatasetEntry datasetEntry = (DatasetEntry) value;
		Intrinsics.checkNotNullParameter(datasetEntry, "value");
		// Adds up exactly the pieces the encoders write, with the same null and zero skips, so the
		// reported size matches either writer's output.
		int size = datasetEntry.unknownFields().size();
		Uuid uuid = datasetEntry.id;
		if (uuid != null) size += Uuid.ADAPTER.encodedSizeWithTag(1, uuid);
		uuid = datasetEntry.definition;
		if (uuid != null) size += Uuid.ADAPTER.encodedSizeWithTag(2, uuid);
		uuid = datasetEntry.device;
		if (uuid != null) size += Uuid.ADAPTER.encodedSizeWithTag(3, uuid);
		ProtoAdapter uuidAdapter = Uuid.ADAPTER;
		size += uuidAdapter.asRepeated().encodedSizeWithTag(4, datasetEntry.data_);
		uuid = datasetEntry.metadata;
		if (uuid != null) size += uuidAdapter.encodedSizeWithTag(5, uuid);
		long created = datasetEntry.created;
		if (created != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, created);
		return size;
	}

	@Override
	public Object redact(Object value) {
		throw new UnsupportedOperationException("redact");
	}
}
