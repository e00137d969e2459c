package app.loading;

import app.store.CachedReference;
import kotlin.jvm.functions.Function1;

/**
 * The release callback of a mapped reference: dropping a mapped value releases the parent's value
 * it was made from, so the parent reloads too.
 */
public final class ReferenceDisposer implements Function1 {
    public final int kind;
    public final CachedReference reference;

    public ReferenceDisposer(int kind, CachedReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public Object invoke(Object value) {
        reference.release.invoke(reference.current.getAndSet(null));
        reference.last.set(null);
        return kotlin.Unit.INSTANCE;
    }
}
