/*
 * Binds a suggested rule through its container-based parent and adds a pending-work flag.
 * invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings checks it, and
 * executeBindings clears it to 0 without setting any view value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.ContainerBinding;
import stasis.client.android.R;

/**
 * A suggested rule.
 */
public final class RuleSuggestionItemBinding extends ContainerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon, directory and pattern views take slots 1 to 3 but get no fields here. Of the
        // views, only the container is passed on to the parent.
        sViewsWithIds.put(R.id.rule_suggestion_icon, 1);
        sViewsWithIds.put(R.id.rule_suggestion_directory, 2);
        sViewsWithIds.put(R.id.rule_suggestion_pattern, 3);
    }

    public RuleSuggestionItemBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
