package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Adapter for DatasetEntriesForDefinition. Tag 1 carries map entries and tag 2 carries the latest
 * string.
 */
public final class DatasetEntriesForDefinitionAdapter extends j5.j_2 {
	// Lazily created adapter for the entries map.
	public final u5.k_2 entriesAdapter;
	
	public DatasetEntriesForDefinitionAdapter(KClass type) {
		super(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
		ad.a_2 factory = new ad.a_2(12);
		entriesAdapter = new u5.k_2(factory);
	}
	
	@Override
	public final Object b(a1.a_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		Map entriesMap = new LinkedHashMap();
		String _latest = null;
		long token = reader.i();
		for (; ; ) {
			int tag = ((j5.a_2) reader.f).f();
			// With no tag 1 the entries map stays empty, and with no tag 2 latest stays null.
			if (tag == -1) break;
			switch (tag) {
				case 1:
					j5.j_2 mapAdapter = (j5.j_2) entriesAdapter.getValue();
					// Tag 1 can occur many times, and each decoded map is merged in. A key seen
					// again gets the newer value but keeps its first position in the
					// LinkedHashMap.
					entriesMap.putAll((Map) mapAdapter.b(reader));
					break;
				case 2:
					_latest = (String) j5.j_2.o.b(reader);
					break;
				default:
					reader.v(tag);
			}
		}
		Map entries = entriesMap;
		return new DatasetEntriesForDefinition(entries, _latest, reader.r(token));
	}
	
	@Override
	public final void e(a1.a_2 writer, Object value) {
		DatasetEntriesForDefinition v = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		j5.j_2 any = (j5.j_2) entriesAdapter.getValue();
		any.g(writer, 1, v.entries);
		j5.j_2 stringAdapter = j5.j_2.o;
		String latest = v.latest;
		stringAdapter.g(writer, 2, latest);
		writer.B(v.unknownFields());
	}
	
	@Override
	public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
		DatasetEntriesForDefinition v = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		// Tag 2 is written before tag 1 because the reverse writer flips the order. The bytes then
		// read tag 1, tag 2, then unknown fields.
		writer.writeBytes(v.unknownFields());
		ProtoAdapter stringAdapter = ProtoAdapter.STRING;
		String latest = v.latest;
		stringAdapter.encodeWithTag(writer, 2, latest);
		ProtoAdapter any = (ProtoAdapter) entriesAdapter.getValue();
		any.encodeWithTag(writer, 1, v.entries);
	}
	
	@Override
	public final int encodedSize(Object value) {
		DatasetEntriesForDefinition v = (DatasetEntriesForDefinition) value;
		Intrinsics.checkNotNullParameter(v, "value");
		int size = v.unknownFields().size();
		ProtoAdapter any = (ProtoAdapter) entriesAdapter.getValue();
		size += any.encodedSizeWithTag(1, v.entries);
		ProtoAdapter stringAdapter = ProtoAdapter.STRING;
		String latest = v.latest;
		// A null latest adds nothing to the size, matching the write methods.
		size += stringAdapter.encodedSizeWithTag(2, latest);
		return size;
	}
}
