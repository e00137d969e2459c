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
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.entry_action_icon, 1);
        viewsWithIds.put(R.id.entry_action_name, 2);
        viewsWithIds.put(R.id.entry_action_description, 3);
    }

    public EntryActionItemBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
