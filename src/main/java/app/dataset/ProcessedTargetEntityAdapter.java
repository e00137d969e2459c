/*
 * Converts ProcessedTargetEntity to and from proto3 bytes, with tag 1 as expectedParts and tag 2
 * as processedParts, both uint32. decode starts both counts at 0 and overwrites them on each
 * matching tag, so a repeated tag keeps its last value. The encoders omit zero counts, which
 * decode turns back into 0, and encodedSize adds the same pieces the encoders write.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ProcessedTargetEntityAdapter extends ProtoAdapter {
	public ProcessedTargetEntityAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identityValue) {
		super(fieldEncoding, type, null, syntax, identityValue);
	}
	
	@Override
	public final Object decode(ProtoReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		int _expectedParts = 0;
		int _processedParts = 0;
		// The token must be passed to endMessageAndGetUnknownFields after the loop to close the
		// message and recover the skipped tags.
		long token = reader.beginMessage();
		for (; ; ) {
			int tag = reader.nextTag();
			if (tag == -1) break;
			switch (tag) {
				case 1 -> _expectedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
				case 2 -> _processedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
				default -> reader.readUnknownField(tag);
			}
		}
		return new ProcessedTargetEntity(_expectedParts, _processedParts, reader.endMessageAndGetUnknownFields(token));
	}
	
	@Override
	public final void encode(ProtoWriter writer, Object value) throws IOException {
		ProcessedTargetEntity v = (ProcessedTargetEntity) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		ProtoAdapter any = ProtoAdapter.UINT32;
		// Zero counts are skipped; for expectedParts 5 and processedParts 0, only tag 1 is
		// written.
		if (v.expectedParts != 0) any.encodeWithTag(writer, 1, v.expectedParts);
		if (v.processedParts != 0) any.encodeWithTag(writer, 2, v.processedParts);
		writer.writeBytes(v.unknownFields());
	}
	
	@Override
	public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
		ProcessedTargetEntity v = (ProcessedTargetEntity) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		// Written back to front: unknown bytes, then tag 2, then tag 1 come out as tag 1, tag 2,
		// unknown bytes, matching the forward encoder.
		writer.writeBytes(v.unknownFields());
		ProtoAdapter any = ProtoAdapter.UINT32;
		if (v.processedParts != 0) any.encodeWithTag(writer, 2, v.processedParts);
		if (v.expectedParts != 0) any.encodeWithTag(writer, 1, v.expectedParts);
	}
	
	@Override
	public final int encodedSize(Object value) {
		ProcessedTargetEntity v = (ProcessedTargetEntity) value;
		Intrinsics.checkNotNullParameter(v, "value");
		// Starts from the unknown byte count and adds each nonzero count, in step with both
		// encoders.
		int size = v.unknownFields().size();
		ProtoAdapter any = ProtoAdapter.UINT32;
		if (v.expectedParts != 0) size += any.encodedSizeWithTag(1, v.expectedParts);
		if (v.processedParts != 0) size += any.encodedSizeWithTag(2, v.processedParts);
		return size;
	}

	@Override
	public Object redact(Object value) {
		throw new UnsupportedOperationException("redact");
	}
}
