/*
 * Converts TargetEntity to and from proto3 wire bytes using four tags: path as a string on 1, a
 * TargetEntityDestination sub-message on 2, and two Metadata values on 3 and 4. decode starts with
 * an empty path and null sub-messages and overwrites each as its tag appears. Any other tag is
 * kept as unknown bytes. Both encode methods and encodedSize skip the same things, an empty path
 * and null sub-messages, so the reported size and the written bytes agree.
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
import okio.ByteString;

public final class TargetEntityAdapter extends ProtoAdapter {
    public TargetEntityAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.beginMessage();
        // Declared in a different order from the constructor arguments; the return statement puts
        // them back in tag order.
        TargetEntityDestination targetEntityDestination = null;
        Metadata metadata = null;
        Metadata metadata2 = null;
        String path = "";
        while (true) {
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                // Tags other than 1 to 4 are held by the reader and come back as
                                // unknown bytes.
                                reader.readUnknownField(tag);
                            } else {
                                // Tag 4 goes to metadata2 and tag 3 to metadata. Both are
                                // Metadata, so mixing them up would still compile, but they would
                                // then be written back under the other tag.
                                metadata2 = (Metadata) Metadata.ADAPTER.decode(reader);
                            }
                        } else {
                            metadata = (Metadata) Metadata.ADAPTER.decode(reader);
                        }
                    } else {
                        // A repeated tag replaces the earlier sub-message, so the last one wins.
                        targetEntityDestination = (TargetEntityDestination) TargetEntityDestination.ADAPTER.decode(reader);
                    }
                } else {
                    path = (String) ProtoAdapter.STRING.decode(reader);
                }
            } else {
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                // The arguments go in tag order: path, the tag-2 destination, the tag-3 Metadata,
                // then the tag-4 Metadata.
                return new TargetEntity(path, targetEntityDestination, metadata, metadata2, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        TargetEntity targetEntity = (TargetEntity) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(targetEntity, "value");
        // Skipped when empty, and decode restores the same default.
        if (!Intrinsics.areEqual(targetEntity.path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, targetEntity.path);
        }
        TargetEntityDestination destination = targetEntity.destination;
        if (destination != null) {
            TargetEntityDestination.ADAPTER.encodeWithTag(writer, 2, destination);
        }
        Metadata metadata = targetEntity.existingMetadata;
        if (metadata != null) {
            Metadata.ADAPTER.encodeWithTag(writer, 3, metadata);
        }
        // No null check: encodeWithTag writes nothing for null, so a missing currentMetadata adds
        // no bytes, just like the explicit checks above.
        Metadata.ADAPTER.encodeWithTag(writer, 4, targetEntity.currentMetadata);
        // The unknown bytes go after all four tags.
        writer.writeBytes(targetEntity.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        TargetEntity targetEntity = (TargetEntity) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(targetEntity, "value");
        String path = targetEntity.path;
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeBytes(targetEntity.unknownFields());
        // Tag 4 is written first, so after reversal the output reads tags 1 to 4 followed by the
        // unknown bytes, matching the forward encode.
        Metadata.ADAPTER.encodeWithTag(writer, 4, targetEntity.currentMetadata);
        Metadata metadata = targetEntity.existingMetadata;
        if (metadata != null) {
            Metadata.ADAPTER.encodeWithTag(writer, 3, metadata);
        }
        TargetEntityDestination destination = targetEntity.destination;
        if (destination != null) {
            TargetEntityDestination.ADAPTER.encodeWithTag(writer, 2, destination);
        }
        // path is written last here, so it leads the finished bytes.
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
    }

    @Override
    public int encodedSize(Object value) {
        TargetEntity targetEntity = (TargetEntity) value;
        Intrinsics.checkNotNullParameter(targetEntity, "value");
        // For example, an empty path, all three sub-messages null and no unknown bytes give a size
        // of 0.
        int size = targetEntity.unknownFields().size();
        if (!Intrinsics.areEqual(targetEntity.path, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, targetEntity.path);
        }
        TargetEntityDestination destination = targetEntity.destination;
        if (destination != null) {
            size += TargetEntityDestination.ADAPTER.encodedSizeWithTag(2, destination);
        }
        Metadata metadata = targetEntity.existingMetadata;
        int encodedSizeWithTag = metadata != null ? size + Metadata.ADAPTER.encodedSizeWithTag(3, metadata) : size;
        // The tag-4 size is added without a null check because encodedSizeWithTag returns 0 for
        // null.
        return Metadata.ADAPTER.encodedSizeWithTag(4, targetEntity.currentMetadata) + encodedSizeWithTag;
    }

    @Override
    public Object redact(Object value) {
        // Always throws; no redacted copy is offered.
        throw new UnsupportedOperationException("redact");
    }
}
