package app.dataset;

import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Wire adapter for RecoveryState: started at tag 1, entities at tag 2, failures at tag 3 and
 * completed at tag 4.
 */
public final class RecoveryStateAdapter extends j5.j_2 {
    public RecoveryStateAdapter(FieldEncoding fieldEncoding, KClass type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        ArrayList failures = new ArrayList();
        long timestamp = reader.i();
        // started defaults to 0 and completed to null. An absent field 1 therefore reads as 0,
        // while an absent field 4 stays distinct from a stored 0.
        long started = 0;
        Long completed = null;
        RecoveryEntities recoveryEntities = null;
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                return new RecoveryState(started, recoveryEntities, failures, completed, reader.r(timestamp));
            }
            j5.c_2 longAdapter = j5.j_2.k;
            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            reader.v(tag);
                        } else {
                            // A tag-4 value of 0 is kept as 0, not null.
                            completed = (Long) longAdapter.b(reader);
                        }
                    } else {
                        // Each tag-3 record appends one string, so order and duplicates are kept.
                        failures.add(j5.j_2.o.b(reader));
                    }
                } else {
                    // A later tag-2 record replaces an earlier one rather than merging with it.
                    recoveryEntities = (RecoveryEntities) RecoveryEntities.ADAPTER.b(reader);
                }
            } else {
                started = ((Number) longAdapter.b(reader)).longValue();
            }
        }
    }

    @Override
    public final void e(a1.a_2 writer, Object obj) {
        RecoveryState value = (RecoveryState) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        // started is skipped when it is 0. Decoding a missing field yields 0 again, so the value
        // still round-trips.
        if (value.started != 0) {
            j5.j_2.k.g(writer, 1, value.started);
        }
        RecoveryEntities recoveryEntities = value.entities;
        if (recoveryEntities != null) {
            RecoveryEntities.ADAPTER.g(writer, 2, recoveryEntities);
        }
        j5.c_2.wrap(j5.j_2.o.asRepeated()).g(writer, 3, value.failures);
        // completed is passed even when null. Wire's encodeWithTag writes nothing for null but
        // does write 0, so the two stay apart.
        j5.j_2.k.g(writer, 4, value.completed);
        writer.B(value.unknownFields());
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
        // This must count the same fields, under the same conditions, as encode.
        return ProtoAdapter.UINT64.encodedSizeWithTag(4, value.completed) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.failures) + size;
    }
}
