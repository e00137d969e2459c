/*
 * Protobuf adapter for RecoveryState: fields 1 and 4 are unsigned 64-bit varints, field 2 is a
 * nested RecoveryEntities and field 3 holds repeated strings. decode keeps the last value seen for
 * each single field and appends each failure string, then builds the message when the reader
 * reaches the end. encode writes started only when non-zero and entities only when non-null, and
 * encodedSize applies the same rules so the size it reports matches the bytes written.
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

public final class RecoveryStateAdapter extends ProtoAdapter {
    /**
     * Encoding, type and syntax come from the initialiser of RecoveryState.ADAPTER; the third
     * superclass argument is passed as null.
     */
    public RecoveryStateAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, null, syntax, identity);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ArrayList failures = new ArrayList();
        long token = reader.beginMessage();
        // Defaults used when a tag never appears: started stays 0 and completed stays null.
        long started = 0;
        Long completed = null;
        RecoveryEntities recoveryEntities = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                return new RecoveryState(started, recoveryEntities, failures, completed, reader.endMessageAndGetUnknownFields(token));
            }
            ProtoAdapter longAdapter = ProtoAdapter.UINT64;
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            reader.readUnknownField(tag);
                        } else {
                            // Read as UINT64 into a signed Long, so values at or above 2^63 come
                            // back negative.
                            completed = (Long) longAdapter.decode(reader);
                        }
                    } else {
                        failures.add(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    // A repeated field 2 replaces the earlier nested message instead of merging
                    // with it.
                    recoveryEntities = (RecoveryEntities) RecoveryEntities.ADAPTER.decode(reader);
                }
            } else {
                // Goes through Number to unbox the decoded Long into the primitive field.
                started = ((Number) longAdapter.decode(reader)).longValue();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        RecoveryState value = (RecoveryState) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // Zero is skipped, so encoding 0 writes nothing and decode restores 0 through its default.
        if (value.started != 0) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.started);
        }
        RecoveryEntities recoveryEntities = value.entities;
        if (recoveryEntities != null) {
            RecoveryEntities.ADAPTER.encodeWithTag(writer, 2, recoveryEntities);
        }
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.failures);
        // No null check is needed here: encodeWithTag writes nothing for null, so a null completed
        // stays absent while 0L is still written.
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.completed);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final void encode(ReverseProtoWriter writer, Object obj) throws IOException {
        RecoveryState value = (RecoveryState) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // The reverse writer takes the fields from last to first.
        writer.writeBytes(value.unknownFields());
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.completed);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.failures);
        RecoveryEntities recoveryEntities = value.entities;
        if (recoveryEntities != null) {
            RecoveryEntities.ADAPTER.encodeWithTag(writer, 2, recoveryEntities);
        }
        // Written last in reverse, so it ends up first in the output, as in the forward encoder.
        if (value.started != 0) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.started);
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        RecoveryState value = (RecoveryState) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        int size = value.unknownFields().size();
        if (value.started != 0) {
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, Long.valueOf(value.started));
        }
        RecoveryEntities recoveryEntities = value.entities;
        if (recoveryEntities != null) {
            size += RecoveryEntities.ADAPTER.encodedSizeWithTag(2, recoveryEntities);
        }
        // encodedSizeWithTag gives 0 for a null completed and for an empty list, matching what
        // encode writes for them.
        return ProtoAdapter.UINT64.encodedSizeWithTag(4, value.completed) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.failures) + size;
    }

    @Override
    public Object redact(Object value) {
        throw new UnsupportedOperationException("redact");
    }
}
