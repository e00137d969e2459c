package app.store;

import app.callback.ReleaseCallback;
import app.loading.ValueLoader;
import app.mapping.ValueMapper;
import app.functions.ResultSupplier;
import kotlin.jvm.functions.Function1;

/**
 * A reference to a value that may be absent.
 */
public interface Reference {
    Object get(Function1 tracker);

    /**
     * Throws IllegalArgumentException when absent instead of returning null.
     */
    Object require();

    Reference map(ValueMapper transform);

    CachedReference withSource(ResultSupplier source, ValueLoader loader, ReleaseCallback errorCallback);
}
