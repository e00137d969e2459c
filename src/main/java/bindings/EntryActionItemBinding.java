/*
 * Binds an entry action row's container and keeps its own dirty flags: invalidateAll sets them to
 * 1 and requests a rebind, executeBindings resets them to 0, and hasPendingBindings reports any
 * nonzero value as pending.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.ContainerBinding;
import stasis.client.android.R;

/**
 * An action offered for a dataset entry.
 */
public final class EntryActionItemBinding extends ContainerBinding {
    /**
     * Icon, name and description take indices 1 to 3; none of them is held in a field here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entry_action_icon, 1);
        sViewsWithIds.put(R.id.entry_action_name, 2);
        sViewsWithIds.put(R.id.entry_action_description, 3);
    }

    public EntryActionItemBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout container) {
        // Only the container view is passed on, and this constructor sets no flag.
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
