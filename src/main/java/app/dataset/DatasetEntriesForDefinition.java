/*
 * Pairs a map of DatasetEntry values keyed by string with an optional latest string, as an
 * immutable Wire message that its ADAPTER reads and writes. Equality and the cached hash cover the
 * map, latest and the unknown field bytes.
 */
package app.dataset;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class DatasetEntriesForDefinition extends Message {
	public static final DatasetEntriesForDefinitionAdapter ADAPTER;
	
	public final String latest;
	/**
	 * Raw Map; the adapter fills it with String keys and DatasetEntry values, and the constructor
	 * stores it through Internal.immutableCopyOf.
	 */
	public final Map entries;
	
	static {
		KClass type = Reflection.getOrCreateKotlinClass(DatasetEntriesForDefinition.class);
		ADAPTER = new DatasetEntriesForDefinitionAdapter(type);
	}
	
	/**
	 * entries and unknownFields must be non-null; latest may be null, which means unset.
	 */
	public DatasetEntriesForDefinition(Map entries, String latest, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		Intrinsics.checkNotNullParameter(entries, "entries");
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.latest = latest;
		this.entries = Internal.immutableCopyOf("entries", entries);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof DatasetEntriesForDefinition)) return false;
		DatasetEntriesForDefinition that = (DatasetEntriesForDefinition) other;
		if (!Intrinsics.areEqual(unknownFields(), that.unknownFields())) return false;
		if (!Intrinsics.areEqual(entries, that.entries)) return false;
		if (!Intrinsics.areEqual(latest, that.latest)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		// 0 means not computed; with an empty entries map and a null latest, each added hash is 0,
		// so the result is U*1369, where U is the unknown fields' hash.
		int result = super.hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37;
			result += entries.hashCode();
			result = result * 37;
			String __latest = latest;
			result += __latest != null ? __latest.hashCode() : 0;
			super.hashCode = result;
		}
		return result;
	}
	
	@Override
	public final String toString() {
		List<String> p = new ArrayList<String>();
		Map __entries = entries;
		// An empty map and a null latest are both omitted, so an empty message prints as
		// DatasetEntriesForDefinition{}.
		if (!__entries.isEmpty()) p.add("entries=" + __entries);
		String __latest = latest;
		if (__latest != null) p.add("latest=" + Internal.sanitize(__latest));
		return CollectionsKt.joinToString(p, ", ", "DatasetEntriesForDefinition{", "}", -1, "...", null);
	}

	@Override
	public Message.Builder newBuilder() {
		throw new UnsupportedOperationException("messages are built through their constructors");
	}
}
