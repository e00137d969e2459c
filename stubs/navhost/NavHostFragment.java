package navhost;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

/**
 * Stand-in for navigation-fragment's {@code NavHostFragment} state (private in the real one, which
 * hosts the app's graph; this stand-in is under another package so as not to shadow it): a fragment
 * that hosts a navigation graph, with the fields that DispatchTask's controller setup (kind 19)
 * reads: its lifecycle, container and graph ids, saved-state registry and start arguments.
 */
public class NavHostFragment extends Fragment {
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) getLifecycle();
    public int containerId;
    public final StateRegistryHolder savedStateRegistryController = new StateRegistryHolder(new Registry(getSavedStateRegistry()));
    public int graphId;
    public Bundle arguments;

    /** The fragment's saved-state registry, read as a field. */
    public static final class StateRegistryHolder {
        public final Registry savedStateRegistry;

        StateRegistryHolder(Registry savedStateRegistry) {
            this.savedStateRegistry = savedStateRegistry;
        }
    }

    /** The registry under the member names the code calls: hands on to the real one. */
    public static final class Registry {
        private final SavedStateRegistry registry;

        Registry(SavedStateRegistry registry) {
            this.registry = registry;
        }

        public Bundle getRestoredStateForKey(String key) {
            return registry.consumeRestoredStateForKey(key);
        }

        public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider) {
            registry.registerSavedStateProvider(key, provider);
        }
    }
}
