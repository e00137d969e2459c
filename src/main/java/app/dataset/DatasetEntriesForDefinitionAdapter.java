/*
 * Converts DatasetEntriesForDefinition to and from proto3 bytes: tag 1 carries map entries from
 * string to DatasetEntry, and tag 2 carries the latest string. decode walks the tags until the
 * reader signals the end, merging map entries and keeping unrecognised tags as the message's
 * unknown fields. The two encode methods and encodedSize cover the same fields, so the size
 * reported matches what either writer emits. All of them share one lazily built map adapter.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class DatasetEntriesForDefinitionAdapter extends ProtoAdapter {
	// Lazily created adapter for the entries map.
	public final Lazy entriesAdapter;
	
	public DatasetEntriesForDefinitionAdapter(KClass type) {
		super(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null);
		// The lambda runs on the first getValue, so DatasetEntry.ADAPTER is read only then, and
		// the same map adapter is reused afterwards.
		entriesAdapter = LazyKt.lazy(() -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, DatasetEntry.ADAPTER));
	}
	
	@Override
	public final Object decode(ProtoReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		Map entriesMap = new LinkedHashMap();
		String _latest = null;
		// The token from beginMessage must go back to endMessageAndGetUnknownFields after the
		// loop, which collects the bytes of every tag handled by readUnknownField.
		long token = reader.beginMessage();
		for (; ; ) {
			int tag = reader.nextTag();
			if (tag == -1) break;
			switch (tag) {
				case 1:
					ProtoAdapter mapAdapter = (ProtoAdapter) entriesAdapter.getValue();
					// Each tag 1 record holds one entry, so entries are merged with putAll; if a
					// key repeats, the later value replaces the earlier one.
					entriesMap.putAll((Map) mapAdapter.decode(reader));
					break;
				case 2:
					// If tag 2 occurs more than once, the last value wins; if it never occurs,
					// latest stays null.
					_latest = (String) ProtoAdapter.STRING.decode(reader);
					break;
				default:
					reader.readUnknownField(tag);
			}
		}
		Map entries = entriesMap;
		return new DatasetEntriesForDefinition(entries, _latest, reader.endMessageAndGetUnknownFields(token));
	}
	
	@Override
	public final void encode(ProtoWriter writer, Object value) throws IOException {
		DatasetEntriesForDefinition entriesForDefinition = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(entriesForDefinition, "value");
		ProtoAdapter mapAdapter = (ProtoAdapter) entriesAdapter.getValue();
		mapAdapter.encodeWithTag(writer, 1, entriesForDefinition.entries);
		ProtoAdapter stringAdapter = ProtoAdapter.STRING;
		String latest = entriesForDefinition.latest;
		// encodeWithTag writes nothing for a null value, so a null latest emits no tag 2.
		stringAdapter.encodeWithTag(writer, 2, latest);
		writer.writeBytes(entriesForDefinition.unknownFields());
	}
	
	@Override
	public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
		DatasetEntriesForDefinition entriesForDefinition = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(entriesForDefinition, "value");
		// A ReverseProtoWriter fills its buffer from the end, so writing the unknown fields first
		// and then tags 2 and 1 gives the same byte order as the forward encoder: tag 1, tag 2,
		// then unknown fields.
		writer.writeBytes(entriesForDefinition.unknownFields());
		ProtoAdapter stringAdapter = ProtoAdapter.STRING;
		String latest = entriesForDefinition.latest;
		stringAdapter.encodeWithTag(writer, 2, latest);
		ProtoAdapter mapAdapter = (ProtoAdapter) entriesAdapter.getValue();
		mapAdapter.encodeWithTag(writer, 1, entriesForDefinition.entries);
	}
	
	@Override
	public final int encodedSize(Object value) {
		DatasetEntriesForDefinition entriesForDefinition = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(entriesForDefinition, "value");
		// Sums the same pieces that both encode methods write, starting from the unknown field
		// bytes, and must stay in step with them.
		int size = entriesForDefinition.unknownFields().size();
		ProtoAdapter mapAdapter = (ProtoAdapter) entriesAdapter.getValue();
		size += mapAdapter.encodedSizeWithTag(1, entriesForDefinition.entries);
		ProtoAdapter stringAdapter = ProtoAdapter.STRING;
		String latest = entriesForDefinition.latest;
		size += stringAdapter.encodedSizeWithTag(2, latest);
		return size;
	}

	@Override
	public Object redact(Object value) {
		throw new UnsupportedOperationException("redact");
	}
}
