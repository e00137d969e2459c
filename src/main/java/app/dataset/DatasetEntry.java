/*
 * Describes one dataset entry as an immutable Wire proto3 message: id, definition, device and
 * metadata Uuids, a list of Uuids in data_, and a created long. DatasetEntryAdapter builds it from
 * decoded fields and writes it back. Equality and the cached hash cover every field plus the
 * unknown field bytes.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class DatasetEntry extends Message {
	public static final DatasetEntryAdapter ADAPTER;
	
	public final Uuid id;
	public final Uuid definition;
	public final Uuid device;
	public final Uuid metadata;
	public final long created;
	/**
	 * Raw List of Uuid values, stored through Internal.immutableCopyOf; the adapter writes each
	 * item under tag 4.
	 */
	public final List data_;
	
	static {
		KClass type = Reflection.getOrCreateKotlinClass(DatasetEntry.class);
		ADAPTER = new DatasetEntryAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
	}
	
	/**
	 * Only data_ and unknownFields must be non-null, and every single Uuid may be null to mean
	 * unset. The parameter order differs from the field order: data_ comes before metadata and
	 * created.
	 */
	public DatasetEntry(Uuid id, Uuid definition, Uuid device, List data_, Uuid metadata, long created, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		Intrinsics.checkNotNullParameter(data_, "data_");
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.id = id;
		this.definition = definition;
		this.device = device;
		this.metadata = metadata;
		this.created = created;
		this.data_ = Internal.immutableCopyOf("data_", data_);
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof DatasetEntry)) return false;
		DatasetEntry that = (DatasetEntry) other;
		if (!Intrinsics.areEqual(unknownFields(), that.unknownFields())) return false;
		if (!Intrinsics.areEqual(id, that.id)) return false;
		if (!Intrinsics.areEqual(definition, that.definition)) return false;
		if (!Intrinsics.areEqual(device, that.device)) return false;
		if (!Intrinsics.areEqual(data_, that.data_)) return false;
		if (!Intrinsics.areEqual(metadata, that.metadata)) return false;
		if (created != that.created) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		// 0 means not computed; with every Uuid null, an empty data_ and created 0, the empty list
		// adds 1 (the List hash of an empty list), which is multiplied by 37 twice more and
		// contributes 1369.
		int result = super.hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37;
			Uuid __id = id;
			result += __id != null ? __id.hashCode() : 0;
			result = result * 37;
			Uuid __definition = definition;
			result += __definition != null ? __definition.hashCode() : 0;
			result = result * 37;
			Uuid __device = device;
			result += __device != null ? __device.hashCode() : 0;
			result = result * 37;
			result += data_.hashCode();
			result = result * 37;
			Uuid __metadata = metadata;
			result += __metadata != null ? __metadata.hashCode() : 0;
			result = result * 37;
			result += Long.hashCode(created);
			super.hashCode = result;
		}
		return result;
	}
	
	@Override
	public final String toString() {
		// Null Uuids and an empty data_ are left out, but created is always printed, even when it
		// is 0.
		List<String> p = new ArrayList<String>();
		Uuid __id = id;
		if (__id != null) p.add("id=" + __id);
		Uuid __definition = definition;
		if (__definition != null) p.add("definition=" + __definition);
		Uuid __device = device;
		if (__device != null) p.add("device=" + __device);
		Collection __data_ = data_;
		if (!__data_.isEmpty()) p.add("data_=" + __data_);
		Uuid __metadata = metadata;
		if (__metadata != null) p.add("metadata=" + __metadata);
		p.add("created=" + created);
		return CollectionsKt.joinToString(p, ", ", "DatasetEntry{", "}", -1, "...", null);
	}

	@Override
	public Message.Builder newBuilder() {
		throw new UnsupportedOperationException("messages are built through their constructors");
	}
}
