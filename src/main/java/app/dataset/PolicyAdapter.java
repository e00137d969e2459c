package app.dataset;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

/**
 * Adapter for Policy. Tags 1, 2 and 3 carry atMost, latestOnly and all.
 */
public final class PolicyAdapter extends j5.j_2 {
    public PolicyAdapter(j5.d_2 encoding, o6.d_2 type, j5.m_2 syntax, Object defaultValue) {
        super(encoding, type, syntax, defaultValue);
    }

    @Override
    public final Object b(a1.a_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        long token = reader.i();
        // A field absent from the input stays null.
        Object atMost = null;
        Object latestOnly = null;
        Object all = null;
        // Read fields by tag until the end of the message; unknown tags are kept aside.
        while (true) {
            int tag = ((j5.a_2) reader.f).f();
            if (tag == -1) {
                break;
            } else if (tag == 1) {
                atMost = AtMost.ADAPTER.b(reader);
            } else if (tag != 2) {
                if (tag != 3) {
                    reader.v(tag);
                } else {
                    all = AllTargets.ADAPTER.b(reader);
                }
            } else {
                latestOnly = LatestOnly.ADAPTER.b(reader);
            }
        }
        ByteString unknownFields = reader.r(token);
        // If the input holds more than one of the three fields, the Policy constructor throws
        // IllegalArgumentException and decoding fails.
        return new app.dataset.Policy((AtMost) atMost, (LatestOnly) latestOnly, (AllTargets) all, unknownFields);
    }

    @Override
    public final void e(a1.a_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        AtMost.ADAPTER.g(writer, 1, policy.atMost);
        LatestOnly.ADAPTER.g(writer, 2, policy.latestOnly);
        AllTargets.ADAPTER.g(writer, 3, policy.all);
        writer.B(policy.b());
    }

    @Override
    public final void f(j5.l_2 writer, Object value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        // The fields go out in the reverse of e's order: unknown fields, then tag 3, 2, 1.
        writer.d(policy.b());
        AllTargets.ADAPTER.h(writer, 3, policy.all);
        LatestOnly.ADAPTER.h(writer, 2, policy.latestOnly);
        AtMost.ADAPTER.h(writer, 1, policy.atMost);
    }

    @Override
    public final int i(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        app.dataset.Policy policy = (app.dataset.Policy) value;
        // The sum covers the unknown-field bytes plus each of the three fields, the same parts
        // that e writes.
        return LatestOnly.ADAPTER.j(2, policy.latestOnly) + (policy.unknownFields().size() + AtMost.ADAPTER.j(1, policy.atMost)) + AllTargets.ADAPTER.j(3, policy.all);
    }
}
