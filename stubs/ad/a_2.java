package ad;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged lambdas of the generated messages that build a map field's adapter
 * lazily: {@code ProtoAdapter.newMapAdapter(STRING, V.ADAPTER)}, picked by kind and wrapped as
 * {@code j5.j_2}.
 */
@SuppressWarnings("unchecked")
public final class a_2 implements Function0<Object> {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return map(app.dataset.BackupState.ADAPTER);
            case 12:
                return map(app.dataset.DatasetEntry2.ADAPTER);
            case 13:
            case 14:
                return map(app.dataset.Metadata.ADAPTER);
            case 15:
                return map(app.dataset.Uuid.ADAPTER);
            case 16:
                return map(app.dataset.EntityState.ADAPTER);
            case 17:
                return map(app.dataset.TargetEntity.ADAPTER);
            case 18:
                return map(app.dataset.PendingTargetEntity.ADAPTER);
            case 19:
                return map(app.dataset.ProcessedTargetEntity.ADAPTER);
            case 20:
                return map(com.squareup.wire.ProtoAdapter.STRING);
            default:
                throw new IllegalStateException("no map adapter of kind " + kind);
        }
    }

    private static j5.c_2 map(com.squareup.wire.ProtoAdapter<?> values) {
        return j5.c_2.wrap(com.squareup.wire.ProtoAdapter.newMapAdapter(com.squareup.wire.ProtoAdapter.STRING, (com.squareup.wire.ProtoAdapter<Object>) values));
    }
}
