package app.store;

import app.callback.ReleaseCallback;
import app.loading.ValueLoader;
import app.mapping.ValueMapper;
import app.state.DispatchTask;
import i6.Function1;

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

    CachedReference withSource(DispatchTask source, ValueLoader loader, ReleaseCallback errorCallback);
}
