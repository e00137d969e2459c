/*
 * Holds one dataset definition as an immutable Wire proto3 message: an id, an info string, a
 * device, a redundant copy count, two Retention policies and created and updated longs. The static
 * block builds the shared ADAPTER before any instance exists. Each constructor call passes that
 * adapter to Message, along with the bytes of any fields the reader did not recognise. Equality,
 * hashing and toString cover the same eight fields plus those unknown bytes. Instances can only
 * come from the constructor, because newBuilder throws.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import com.squareup.wire.internal.Internal;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class DatasetDefinition extends Message {
	/**
	 * Serialiser shared by all instances; the static block sets it, so it is ready before the
	 * first constructor passes it to super.
	 */
	public static final DatasetDefinitionAdapter ADAPTER;
	
	public final Uuid datasetId;
	public final String info;
	public final Uuid device;
	public final int redundantCopies;
	public final Retention existingVersions;
	public final Retention removedVersions;
	public final long created;
	public final long updated;
	
	static {
		KClass type = Reflection.getOrCreateKotlinClass(DatasetDefinition.class);
		ADAPTER = new DatasetDefinitionAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
	}
	
	/**
	 * Only info and unknownFields are checked for null; the Uuid and Retention fields may be null,
	 * which means unset.
	 */
	public DatasetDefinition(Uuid datasetId, String info, Uuid device, int redundantCopies, Retention existingVersions, Retention removedVersions, long created, long updated, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		Intrinsics.checkNotNullParameter(info, "info");
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.datasetId = datasetId;
		this.info = info;
		this.device = device;
		this.redundantCopies = redundantCopies;
		this.existingVersions = existingVersions;
		this.removedVersions = removedVersions;
		this.created = created;
		this.updated = updated;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof DatasetDefinition)) return false;
		DatasetDefinition that = (DatasetDefinition) other;
		// Unknown fields take part in equality, so two messages with the same known values but
		// different unrecognised bytes are not equal.
		if (!Intrinsics.areEqual(unknownFields(), that.unknownFields())) return false;
		if (!Intrinsics.areEqual(datasetId, that.datasetId)) return false;
		if (!Intrinsics.areEqual(info, that.info)) return false;
		if (!Intrinsics.areEqual(device, that.device)) return false;
		if (redundantCopies != that.redundantCopies) return false;
		if (!Intrinsics.areEqual(existingVersions, that.existingVersions)) return false;
		if (!Intrinsics.areEqual(removedVersions, that.removedVersions)) return false;
		if (created != that.created) return false;
		if (updated != that.updated) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Message caches the hash in its hashCode field, and 0 means not yet computed; a message
		// whose real hash is 0 recomputes it on every call.
		int result = super.hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			// Each step multiplies by 37 and adds the next field's hash, with null fields counting
			// as 0, so the order of the fields changes the result.
			result = result * 37;
			Uuid __datasetId = datasetId;
			result += __datasetId != null ? __datasetId.hashCode() : 0;
			result = result * 37;
			result += info.hashCode();
			result = result * 37;
			Uuid __device = device;
			result += __device != null ? __device.hashCode() : 0;
			result = result * 37;
			result += Integer.hashCode(redundantCopies);
			result = result * 37;
			Retention __existingVersions = existingVersions;
			result += __existingVersions != null ? __existingVersions.hashCode() : 0;
			result = result * 37;
			Retention __removedVersions = removedVersions;
			result += __removedVersions != null ? __removedVersions.hashCode() : 0;
			result = result * 37;
			result += Long.hashCode(created);
			result = result * 37;
			result += Long.hashCode(updated);
			super.hashCode = result;
		}
		return result;
	}
	
	@Override
	public final String toString() {
		// Null message fields are left out, while info and the numeric fields are always printed;
		// info goes through Internal.sanitize rather than being printed raw.
		List<String> p = new ArrayList<String>();
		Uuid __datasetId = datasetId;
		if (__datasetId != null) p.add("id=" + __datasetId);
		p.add("info=" + Internal.sanitize(info));
		Uuid __device = device;
		if (__device != null) p.add("device=" + __device);
		p.add("redundant_copies=" + redundantCopies);
		Retention __existingVersions = existingVersions;
		if (__existingVersions != null) p.add("existing_versions=" + __existingVersions);
		Retention __removedVersions = removedVersions;
		if (__removedVersions != null) p.add("removed_versions=" + __removedVersions);
		p.add("created=" + created);
		p.add("updated=" + updated);
		return CollectionsKt.joinToString(p, ", ", "DatasetDefinition{", "}", -1, "...", null);
	}

	@Override
	public Message.Builder newBuilder() {
		throw new UnsupportedOperationException("messages are built through their constructors");
	}
}
