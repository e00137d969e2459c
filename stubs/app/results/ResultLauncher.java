package app.results;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import app.state.ResultRegistry;

/**
 * androidx.activity's launcher that a result registry returns from register (an anonymous class
 * there) under a bare name. launch marks the key launched, so that its result is delivered to the
 * callback (starting the activity for the key's request code is the host's); unregister drops
 * the key's code, callback and held results.
 */
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    private final ResultRegistry registry;
    private final String key;

    public ResultLauncher(ResultRegistry registry, String key, int kind, boolean flag) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void launch(Object input, ActivityOptionsCompat options) {
        registry.launchedKeys.add(key);
    }

    @Override
    public void unregister() {
        registry.launchedKeys.remove(key);
        Object code = registry.requestCodesByKey.remove(key);
        if (code != null) {
            registry.keysByRequestCode.remove(code);
        }
        registry.registrations.remove(key);
        registry.pendingActivityResults.remove(key);
        registry.pendingResults.remove(key);
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        throw new UnsupportedOperationException("the registry copy keeps its own contract type");
    }
}
