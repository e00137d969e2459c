/*
 * Tracks progress as an expected and a processed part count, plus at most one Metadata value held
 * in either left or right, in an immutable Wire proto3 message. The constructor enforces that left
 * and right are never both set. ProcessedSourceEntityAdapter builds instances through that
 * constructor, so decoded data must obey the same rule.
 */
package app.dataset;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class ProcessedSourceEntity extends Message {
	public static final ProcessedSourceEntityAdapter ADAPTER;
	
	public final int expectedParts;
	public final int processedParts;
	public final Metadata left;
	/**
	 * left and right act as alternatives, and at most one of them holds a value.
	 */
	public final Metadata right;
	
	static {
		KClass type = Reflection.getOrCreateKotlinClass(ProcessedSourceEntity.class);
		ADAPTER = new ProcessedSourceEntityAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
	}
	
	public ProcessedSourceEntity(int expectedParts, int processedParts, Metadata left, Metadata right, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.expectedParts = expectedParts;
		this.processedParts = processedParts;
		this.left = left;
		this.right = right;
		// Counts the non-null alternatives after storing them; with both left and right set the
		// count is 2 and construction fails with IllegalArgumentException, while both being null
		// is allowed.
		int count = 0;
		if (left != null) count++;
		if (right != null) count++;
		if (count > 1) throw new IllegalArgumentException("At most one of left, right may be non-null");
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ProcessedSourceEntity)) return false;
		ProcessedSourceEntity that = (ProcessedSourceEntity) other;
		if (!Intrinsics.areEqual(unknownFields(), that.unknownFields())) return false;
		if (expectedParts != that.expectedParts) return false;
		if (processedParts != that.processedParts) return false;
		if (!Intrinsics.areEqual(left, that.left)) return false;
		if (!Intrinsics.areEqual(right, that.right)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		// 0 means not computed; with counts 3 and 1 and no Metadata, the result is
		// (((U*37+3)*37+1)*37)*37, where U is the unknown fields' hash.
		int result = super.hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37;
			result += Integer.hashCode(expectedParts);
			result = result * 37;
			result += Integer.hashCode(processedParts);
			result = result * 37;
			Metadata __left = left;
			result += __left != null ? __left.hashCode() : 0;
			result = result * 37;
			Metadata __right = right;
			result += __right != null ? __right.hashCode() : 0;
			super.hashCode = result;
		}
		return result;
	}
	
	@Override
	public final String toString() {
		List<String> p = new ArrayList<String>();
		// Both counts are always printed; only the Metadata alternative that is set appears.
		p.add("expectedParts=" + expectedParts);
		p.add("processedParts=" + processedParts);
		Metadata __left = left;
		if (__left != null) p.add("left=" + __left);
		Metadata __right = right;
		if (__right != null) p.add("right=" + __right);
		return CollectionsKt.joinToString(p, ", ", "ProcessedSourceEntity{", "}", -1, "...", null);
	}

	@Override
	public Message.Builder newBuilder() {
		throw new UnsupportedOperationException("messages are built through their constructors");
	}
}
