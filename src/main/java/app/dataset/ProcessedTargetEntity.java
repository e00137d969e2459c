/*
 * Holds just an expected and a processed part count as an immutable Wire proto3 message, with
 * ProcessedTargetEntityAdapter as its serialiser. Equality and the cached hash cover both counts
 * and the unknown field bytes. newBuilder throws, so instances come only from the constructor.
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

public final class ProcessedTargetEntity extends Message {
	public static final ProcessedTargetEntityAdapter ADAPTER;
	
	public final int expectedParts;
	public final int processedParts;
	
	static {
		KClass type = Reflection.getOrCreateKotlinClass(ProcessedTargetEntity.class);
		ADAPTER = new ProcessedTargetEntityAdapter(FieldEncoding.LENGTH_DELIMITED, type, Syntax.PROTO_3, null);
	}
	
	/**
	 * Any int is accepted for the counts; only unknownFields is checked for null.
	 */
	public ProcessedTargetEntity(int expectedParts, int processedParts, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		Intrinsics.checkNotNullParameter(unknownFields, "unknownFields");
		this.expectedParts = expectedParts;
		this.processedParts = processedParts;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ProcessedTargetEntity)) return false;
		ProcessedTargetEntity that = (ProcessedTargetEntity) other;
		if (!Intrinsics.areEqual(unknownFields(), that.unknownFields())) return false;
		if (expectedParts != that.expectedParts) return false;
		if (processedParts != that.processedParts) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		// 0 means not computed; for expectedParts 2 and processedParts 1 the result is
		// (U*37+2)*37+1 = 1369U+75, where U is the unknown fields' hash.
		int result = super.hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37;
			result += Integer.hashCode(expectedParts);
			result = result * 37;
			result += Integer.hashCode(processedParts);
			super.hashCode = result;
		}
		return result;
	}
	
	@Override
	public final String toString() {
		List p = new ArrayList();
		// Both counts are always printed, so a default message shows expectedParts=0,
		// processedParts=0.
		p.add("expectedParts=" + expectedParts);
		p.add("processedParts=" + processedParts);
		return CollectionsKt.joinToString(p, ", ", "ProcessedTargetEntity{", "}", -1, "...", null);
	}

	@Override
	public Message.Builder newBuilder() {
		throw new UnsupportedOperationException("messages are built through their constructors");
	}
}
