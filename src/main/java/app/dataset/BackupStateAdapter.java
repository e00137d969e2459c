/*
 * Converts BackupState to and from proto3 wire bytes. decode walks the tags until the message
 * ends. It keeps the last value seen for each single field, appends each tag-6 string to failures,
 * and hands any other tag back as unknown bytes. The two encode methods and encodedSize must skip
 * exactly the same things, so the size they report matches the bytes written: an empty definition,
 * a started of 0, a null entities and null stamps.
 */
package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okio.ByteString;

public final class BackupStateAdapter extends ProtoAdapter {
    public BackupStateAdapter(FieldEncoding fieldEncoding, KClass kClass, Syntax syntax, Object identity) {
        super(fieldEncoding, kClass, null, syntax, identity);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // A fresh list filled in wire order. The constructor copies it, so this list is not shared
        // with the message.
        ArrayList failures = new ArrayList();
        long token = reader.beginMessage();
        // Defaults used when tag 1 or tag 2 never appears. They match what encode skips, so a
        // message holding these values round-trips as an equal message.
        String definition = "";
        long started = 0;
        // Optional fields stay null unless their tag appears.
        BackupEntities backupEntities = null;
        Long metadataCollected = null;
        Long metadataPushed = null;
        Long completed = null;
        while (true) {
            // nextTag returns -1 once this message's bytes are used up, which leads to the branch
            // that builds the result.
            int tag = reader.nextTag();
            if (tag != -1) {
                if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    if (tag != 6) {
                                        if (tag != 7) {
                                            // The reader keeps tags this adapter does not know,
                                            // and endMessageAndGetUnknownFields returns them. They
                                            // survive a decode and re-encode.
                                            reader.readUnknownField(tag);
                                        } else {
                                            // If tag 7 repeats, the later value overwrites the
                                            // earlier one. Tags 1 to 5 behave the same way. Only
                                            // tag 6 accumulates.
                                            completed = (Long) ProtoAdapter.INT64.decode(reader);
                                        }
                                    } else {
                                        failures.add(ProtoAdapter.STRING.decode(reader));
                                    }
                                } else {
                                    metadataPushed = (Long) ProtoAdapter.INT64.decode(reader);
                                }
                            } else {
                                metadataCollected = (Long) ProtoAdapter.INT64.decode(reader);
                            }
                        } else {
                            backupEntities = (BackupEntities) BackupEntities.ADAPTER.decode(reader);
                        }
                    } else {
                        // started is a primitive, so the decoded Number is unboxed here.
                        started = ((Number) ProtoAdapter.INT64.decode(reader)).longValue();
                    }
                } else {
                    definition = (String) ProtoAdapter.STRING.decode(reader);
                }
            } else {
                // The token from beginMessage has to be passed back to close this same nesting
                // level.
                ByteString unknownFields = reader.endMessageAndGetUnknownFields(token);
                // Argument order matters. metadataCollected is tag 4 and metadataPushed is tag 5, and both are Long, so a swap
                // would compile. failures comes before l3 (tag 7), following tag order.
                return new BackupState(definition, started, backupEntities, metadataCollected, metadataPushed, failures, completed, unknownFields);
            }
        }
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        BackupState backupState = (BackupState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(backupState, "value");
        // Skipped when empty, following the proto3 rule of not writing default scalars.
        if (!Intrinsics.areEqual(backupState.definition, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, backupState.definition);
        }
        if (backupState.started != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(backupState.started));
        }
        BackupEntities entities = backupState.entities;
        if (entities != null) {
            BackupEntities.ADAPTER.encodeWithTag(writer, 3, entities);
        }
        // No null check here: encodeWithTag writes nothing for a null value, so absent stamps add
        // no bytes. A non-null 0 is still written, so a zero stamp stays distinct from a missing
        // one.
        ProtoAdapter.INT64.encodeWithTag(writer, 4, backupState.metadataCollected);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, backupState.metadataPushed);
        // An empty list writes nothing. Each string goes out as its own tag-6 record, in list
        // order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, backupState.failures);
        ProtoAdapter.INT64.encodeWithTag(writer, 7, backupState.completed);
        // The unknown bytes go after all known tags.
        writer.writeBytes(backupState.unknownFields());
    }

    @Override
    public void encode(ReverseProtoWriter writer, Object value) throws IOException {
        BackupState backupState = (BackupState) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(backupState, "value");
        String definition = backupState.definition;
        // The reverse writer takes the fields from the last tag to the first.
        writer.writeBytes(backupState.unknownFields());
        ProtoAdapter.INT64.encodeWithTag(writer, 7, backupState.completed);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, backupState.failures);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, backupState.metadataPushed);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, backupState.metadataCollected);
        BackupEntities entities = backupState.entities;
        if (entities != null) {
            BackupEntities.ADAPTER.encodeWithTag(writer, 3, entities);
        }
        long started = backupState.started;
        if (started != 0) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, Long.valueOf(started));
        }
        if (!Intrinsics.areEqual(definition, "")) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, definition);
        }
    }

    @Override
    public int encodedSize(Object value) {
        BackupState backupState = (BackupState) value;
        Intrinsics.checkNotNullParameter(backupState, "value");
        // Starts from the length of the unknown bytes and adds each field the encoders would
        // write. For example, an empty definition, started 0, null entities, null stamps, no
        // failures and no unknown bytes gives a size of 0.
        int size = backupState.unknownFields().size();
        if (!Intrinsics.areEqual(backupState.definition, "")) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, backupState.definition);
        }
        if (backupState.started != 0) {
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, Long.valueOf(backupState.started));
        }
        BackupEntities entities = backupState.entities;
        if (entities != null) {
            size += BackupEntities.ADAPTER.encodedSizeWithTag(3, entities);
        }
        // encodedSizeWithTag gives 0 for a null stamp and for an empty list, matching what encode
        // writes for those cases.
        return ProtoAdapter.INT64.encodedSizeWithTag(7, backupState.completed) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, backupState.failures) + ProtoAdapter.INT64.encodedSizeWithTag(5, backupState.metadataPushed) + ProtoAdapter.INT64.encodedSizeWithTag(4, backupState.metadataCollected) + size;
    }

    @Override
    public Object redact(Object value) {
        // Always throws; this adapter offers no redacted copy.
        throw new UnsupportedOperationException("redact");
    }
}
