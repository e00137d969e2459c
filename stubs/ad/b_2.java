package ad;

import kotlin.jvm.functions.Function1;

import okio.GzipSink;
import okio.Sink;

/**
 * Stand-in for the R8-merged lambdas that wrap a sink, picked by kind (7: gzip compression,
 * okio's {@code GzipSink}).
 */
public final class b_2 implements Function1<Sink, Sink> {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Sink invoke(Sink sink) {
        if (kind == 7) {
            return new GzipSink(sink);
        }
        throw new IllegalStateException("no sink transform of kind " + kind);
    }
}
