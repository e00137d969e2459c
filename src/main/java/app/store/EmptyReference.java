/*
 * Stands for an absent value: get returns null without calling tracker, require throws, map yields
 * another empty reference, and withSource builds a CachedReference from the given source, loader
 * and callback.
 */
package app.store;

import app.callback.ReleaseCallback;
import app.loading.ValueLoader;
import app.mapping.ValueMapper;
import app.functions.ResultSupplier;
import kotlin.jvm.functions.Function1;

/**
 * [Reference] that does not hold a value.
 */
public final class EmptyReference implements Reference {
    @Override
    public Object get(Function1 tracker) {
        return null;
    }

    @Override
    public Object require() {
        throw new IllegalArgumentException("Cannot require an empty reference");
    }

    @Override
    public Reference map(ValueMapper transform) {
        return new EmptyReference();
    }

    @Override
    public CachedReference withSource(ResultSupplier source, ValueLoader loader, ReleaseCallback errorCallback) {
        return new CachedReference(source, loader, errorCallback);
    }
}
