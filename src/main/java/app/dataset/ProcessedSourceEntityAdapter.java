/*
 * Converts ProcessedSourceEntity to and from proto3 bytes: tags 1 and 2 are uint32 part counts,
 * and tags 3 and 4 are the left and right Metadata. decode collects the fields and then calls the
 * constructor, so the rule that only one Metadata may be set also applies to input. The two
 * encoders write the same four tags in opposite directions, and encodedSize sums the same pieces.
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

public final class ProcessedSourceEntityAdapter extends ProtoAdapter {
	public ProcessedSourceEntityAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identityValue) {
		super(fieldEncoding, type, null, syntax, identityValue);
	}
	
	@Override
	public final Object decode(ProtoReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		int _expectedParts = 0;
		int _processedParts = 0;
		Metadata _left = null;
		Metadata _right = null;
		long token = reader.beginMessage();
		for (; ; ) {
			int tag = reader.nextTag();
			if (tag == -1) break;
			switch (tag) {
				case 1 -> _expectedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
				case 2 -> _processedParts = ((Number) ProtoAdapter.UINT32.decode(reader)).intValue();
				// A repeated tag 3 or 4 keeps its last value; if tags 3 and 4 both appear, the
				// constructor below throws IllegalArgumentException instead of returning a
				// message.
				case 3 -> _left = (Metadata) Metadata.ADAPTER.decode(reader);
				case 4 -> _right = (Metadata) Metadata.ADAPTER.decode(reader);
				default -> reader.readUnknownField(tag);
			}
		}
		// The token from beginMessage closes this message and returns the bytes of every tag
		// passed to readUnknownField.
		return new ProcessedSourceEntity(_expectedParts, _processedParts, _left, _right, reader.endMessageAndGetUnknownFields(token));
	}
	
	@Override
	public final void encode(ProtoWriter writer, Object value) throws IOException {
		ProcessedSourceEntity v = (ProcessedSourceEntity) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		ProtoAdapter any = ProtoAdapter.UINT32;
		// Zero counts are proto3 defaults and are skipped; decode restores them as 0.
		if (v.expectedParts != 0) any.encodeWithTag(writer, 1, v.expectedParts);
		if (v.processedParts != 0) any.encodeWithTag(writer, 2, v.processedParts);
		// left and right are passed even when null, because encodeWithTag writes nothing for a
		// null value; at most one of tags 3 and 4 is emitted.
		Metadata.ADAPTER.encodeWithTag(writer, 3, v.left);
		Metadata.ADAPTER.encodeWithTag(writer, 4, v.right);
		writer.writeBytes(v.unknownFields());
	}
	
	@Override
	public final void encode(ReverseProtoWriter writer, Object value) throws IOException {
		ProcessedSourceEntity v = (ProcessedSourceEntity) value;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Intrinsics.checkNotNullParameter(v, "value");
		// The reverse writer fills from the end, so writing the unknown bytes and then tags 4, 3,
		// 2, 1 gives the forward order 1, 2, 3, 4 followed by the unknown bytes.
		writer.writeBytes(v.unknownFields());
		Metadata.ADAPTER.encodeWithTag(writer, 4, v.right);
		Metadata.ADAPTER.encodeWithTag(writer, 3, v.left);
		ProtoAdapter any = ProtoAdapter.UINT32;
		if (v.processedParts != 0) any.encodeWithTag(writer, 2, v.processedParts);
		if (v.expectedParts != 0) any.encodeWithTag(writer, 1, v.expectedParts);
	}
	
	@Override
	public final int encodedSize(Object value) {
		ProcessedSourceEntity v = (ProcessedSourceEntity) value;
		Intrinsics.checkNotNullParameter(v, "value");
		int size = v.unknownFields().size();
		ProtoAdapter any = ProtoAdapter.UINT32;
		if (v.expectedParts != 0) size += any.encodedSizeWithTag(1, v.expectedParts);
		if (v.processedParts != 0) size += any.encodedSizeWithTag(2, v.processedParts);
		// A null Metadata adds 0 to the size, matching the encoders, which write nothing for it.
		size += Metadata.ADAPTER.encodedSizeWithTag(3, v.left);
		size += Metadata.ADAPTER.encodedSizeWithTag(4, v.right);
		return size;
	}

	@Override
	public Object redact(Object value) {
		throw new UnsupportedOperationException("redact");
	}
}
