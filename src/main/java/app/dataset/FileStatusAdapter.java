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

/**
 * Wire adapter for FileStatus, with eight scalar fields at tags 1 to 8. Each field is written only
 * when it differs from its default ("", false or 0).
 */
public final class FileStatusAdapter extends ProtoAdapter {
    public FileStatusAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long timestamp = reader.beginMessage();
        // These defaults must match the values encode skips. Changing one side alone changes what
        // an omitted field decodes to.
        String path = "";
        String group = "";
        boolean isDirectory = false;
        long size = 0;
        long modifiedAt = 0;
        String parent = "";
        String mode = "";
        String owner = "";
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // The constructor arguments follow tag order 1 to 8, not the order of the locals
                // declared above.
                return new FileStatus(path, parent, isDirectory, size, modifiedAt, mode, owner, group, reader.endMessageAndGetUnknownFields(timestamp));
            }
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            // A tag seen more than once keeps its last value.
            switch (tag) {
                case 1:
                    path = (String) stringAdapter.decode(reader);
                    break;
                case 2:
                    parent = (String) stringAdapter.decode(reader);
                    break;
                case 3:
                    isDirectory = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    size = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 5:
                    modifiedAt = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 6:
                    mode = (String) stringAdapter.decode(reader);
                    break;
                case 7:
                    owner = (String) stringAdapter.decode(reader);
                    break;
                case 8:
                    group = (String) stringAdapter.decode(reader);
                    break;
                default:
                    // Any other tag goes to reader.readUnknownField(tag), and the loop goes on.
                    reader.readUnknownField(tag);
                    break;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FileStatus value = (FileStatus) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        String group = value.permissions;
        String owner = value.group;
        String mode = value.owner;
        String parent = value.link;
        String path = value.path;
        // Example: with path "a" and every other field at its default, only tag 1 and the
        // unknownFields bytes are written.
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
        if (!Intrinsics.areEqual(parent, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, parent);
        }
        boolean isDirectory = value.isHidden;
        if (isDirectory) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(isDirectory));
        }
        // Only 0 is skipped, so negative size or modifiedAt values are still written.
        if (value.created != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        if (value.updated != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (!Intrinsics.areEqual(mode, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, mode);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, group);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        FileStatus value = (FileStatus) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        String path = value.path;
        String parent = value.link;
        String mode = value.owner;
        String owner = value.group;
        // The reverse writer takes the fields from last to first.
        writer.writeBytes(value.unknownFields());
        String group = value.permissions;
        if (!Intrinsics.areEqual(group, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, group);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, owner);
        }
        if (!Intrinsics.areEqual(mode, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, mode);
        }
        if (value.updated != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (value.created != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        boolean isDirectory = value.isHidden;
        if (isDirectory) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(isDirectory));
        }
        if (!Intrinsics.areEqual(parent, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, parent);
        }
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        FileStatus value = (FileStatus) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        String group = value.permissions;
        String owner = value.group;
        String mode = value.owner;
        String parent = value.link;
        // Starts from the unknownFields size and adds each field under the same test encode uses.
        // These tests must stay identical to encode's.
        int size = value.unknownFields().size();
        String path = value.path;
        if (!Intrinsics.areEqual(path, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, path);
        }
        if (!Intrinsics.areEqual(parent, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, parent);
        }
        boolean isDirectory = value.isHidden;
        if (isDirectory) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, Boolean.valueOf(isDirectory));
        }
        if (value.created != 0) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, Long.valueOf(value.created));
        }
        if (value.updated != 0) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, Long.valueOf(value.updated));
        }
        if (!Intrinsics.areEqual(mode, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, mode);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, owner);
        }
        return !Intrinsics.areEqual(group, "") ? size + ProtoAdapter.STRING.encodedSizeWithTag(8, group) : size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
