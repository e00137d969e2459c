package app.saving;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandleAttacher;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Lifecycle's observer that attaches an owner's saved-state handles (kind 0, {@code
 * SavedStateHandleAttacher}) under a bare name: hands on to the real one.
 */
public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    private final LifecycleEventObserver delegate;

    public LifecycleObserverAdapter(int kind, LifecycleOwner owner) {
        this.delegate = new SavedStateHandleAttacher(new SavedStateHandlesProvider(((SavedStateRegistryOwner) owner).getSavedStateRegistry(), (ViewModelStoreOwner) owner));
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        delegate.onStateChanged(source, event);
    }
}
