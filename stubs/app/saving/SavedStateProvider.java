package app.saving;

import androidx.savedstate.SavedStateRegistry;

/** savedstate's {@code SavedStateRegistry.SavedStateProvider} under a bare name (a sub-interface of the real one). */
public interface SavedStateProvider extends SavedStateRegistry.SavedStateProvider {
}
