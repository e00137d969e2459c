/*
 * Converts DirectoryMetadata to and from protobuf bytes. decode collects each tag into a local and
 * builds the message once nextTag reports the end. encodedSize and both encoders skip a field
 * under the same default test, so the reported size matches the bytes written. The forward writer
 * emits tags 1 to 8 and then the unknown bytes, while the reverse writer takes the unknown bytes
 * first and tags 8 down to 1, giving the same byte order in both outputs.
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

/**
 * Wire adapter for DirectoryMetadata, with eight scalar fields at tags 1 to 8. Each field is written only
 * when it differs from its default ("", false or 0).
 */
public final class DirectoryMetadataAdapter extends ProtoAdapter {
    public DirectoryMetadataAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields once the
        // loop ends, which returns the bytes of every skipped tag.
        long token = reader.beginMessage();
        // These defaults must match the values encode skips. Changing one side alone changes what
        // an omitted field decodes to.
        String path = "";
        String permissions = "";
        boolean isHidden = false;
        long created = 0;
        long updated = 0;
        String link = "";
        String owner = "";
        String group = "";
        while (true) {
            int tag = reader.nextTag();
            // A -1 from nextTag ends the message, and only then is the object built, so a message
            // with no tags gives all defaults plus empty unknown bytes.
            if (tag == -1) {
                // The constructor arguments follow tag order 1 to 8, not the order of the locals
                // declared above.
                return new DirectoryMetadata(path, link, isHidden, created, updated, owner, group, permissions, reader.endMessageAndGetUnknownFields(token));
            }
            // Tags 4 and 5 both read through INT64, and the five string tags all read through
            // STRING.
            ProtoAdapter longAdapter = ProtoAdapter.INT64;
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            // A tag seen more than once keeps its last value.
            switch (tag) {
                case 1:
                    path = (String) stringAdapter.decode(reader);
                    break;
                case 2:
                    link = (String) stringAdapter.decode(reader);
                    break;
                case 3:
                    // The decoded value is cast to Boolean and unboxed into the local.
                    isHidden = (Boolean) ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    // INT64 yields a Number, so the value is cast and read with longValue.
                    created = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 5:
                    updated = ((Number) longAdapter.decode(reader)).longValue();
                    break;
                case 6:
                    owner = (String) stringAdapter.decode(reader);
                    break;
                case 7:
                    group = (String) stringAdapter.decode(reader);
                    break;
                case 8:
                    permissions = (String) stringAdapter.decode(reader);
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
        DirectoryMetadata value = (DirectoryMetadata) obj;
        // A null writer or value throws before anything is written.
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        String permissions = value.permissions;
        String group = value.group;
        String owner = value.owner;
        String link = value.link;
        String path = value.path;
        // Example: with path "a" and every other field at its default, only tag 1 and the
        // unknownFields bytes are written.
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
        if (!Intrinsics.areEqual(link, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, link);
        }
        boolean isHidden = value.isHidden;
        // Only true is written; false is the default and is left out, matching encodedSize.
        if (isHidden) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(isHidden));
        }
        // Only 0 is skipped, so negative created or updated values are still written.
        if (value.created != 0) {
            // Example: created = -1 is not 0, so it is written as an INT64 under tag 4.
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        if (value.updated != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, group);
        }
        if (!Intrinsics.areEqual(permissions, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, permissions);
        }
        // The unknown bytes go after tag 8, so they follow every known field in the output.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        DirectoryMetadata value = (DirectoryMetadata) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        String path = value.path;
        String link = value.link;
        String owner = value.owner;
        String group = value.group;
        // The reverse writer takes the fields from last to first.
        writer.writeBytes(value.unknownFields());
        // From here on the fields are written under the same default tests as the forward encoder,
        // in reverse tag order.
        String permissions = value.permissions;
        if (!Intrinsics.areEqual(permissions, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 8, permissions);
        }
        if (!Intrinsics.areEqual(group, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 7, group);
        }
        if (!Intrinsics.areEqual(owner, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, owner);
        }
        if (value.updated != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updated);
        }
        if (value.created != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created);
        }
        boolean isHidden = value.isHidden;
        // The same true-only test as the forward encoder, so both outputs agree.
        if (isHidden) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, Boolean.valueOf(isHidden));
        }
        if (!Intrinsics.areEqual(link, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, link);
        }
        if (!Intrinsics.areEqual(path, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, path);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        DirectoryMetadata value = (DirectoryMetadata) obj;
        // A null value throws before any size is counted.
        Intrinsics.checkNotNullParameter(value, "value");
        String permissions = value.permissions;
        String group = value.group;
        String owner = value.owner;
        String link = value.link;
        // Starts from the unknownFields size and adds each field under the same test encode uses.
        // These tests must stay identical to encode's.
        int size = value.unknownFields().size();
        // Example: path "a" with all else default gives the unknown bytes' size plus STRING's size
        // for tag 1 holding "a".
        String path = value.path;
        if (!Intrinsics.areEqual(path, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, path);
        }
        if (!Intrinsics.areEqual(link, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, link);
        }
        boolean isHidden = value.isHidden;
        if (isHidden) {
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, Boolean.valueOf(isHidden));
        }
        if (value.created != 0) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, Long.valueOf(value.created));
        }
        if (value.updated != 0) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, Long.valueOf(value.updated));
        }
        if (!Intrinsics.areEqual(owner, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, owner);
        }
        if (!Intrinsics.areEqual(group, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, group);
        }
        // The permissions term is folded into the return, giving the same total as adding it to
        // size first.
        return !Intrinsics.areEqual(permissions, "") ? size + ProtoAdapter.STRING.encodedSizeWithTag(8, permissions) : size;
    }

    @Override
    public Object redact(Object value) {
        // Redaction is not supported and always throws.
        throw new UnsupportedOperationException("redact");
    }
}
