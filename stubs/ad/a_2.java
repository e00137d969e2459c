package ad;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged lambdas of the generated messages that build a map field's adapter
 * lazily: {@code ProtoAdapter.newMapAdapter(STRING, V.ADAPTER)}, picked by kind and wrapped as
 * {@code j5.j_2}.
 */
public final class a_2 implements Function0<Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
                return map(app.dataset.Uuid.ADAPTER);
            default:
                throw new IllegalStateException("no map adapter of kind " + kind);
        }
    }

    private static j5.c_2 map(j5.j_2 values) {
        return j5.c_2.wrap(com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, values));
    }
}
