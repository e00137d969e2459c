package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's view-model helpers under a made-up name: a view model's coroutine scope and the saved-state handles of a store owner. */
public final class ViewModelSupport {
    private ViewModelSupport() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static SavedStateHandlesVM findOwner(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
