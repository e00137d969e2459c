/*
 * Binds a refreshable list screen with an add button; it holds only view references and a dirty
 * flag. The public constructor has mapBindings fill 5 slots: the root plus the four ids in
 * sViewsWithIds. The private constructor casts those slots into RefreshableListBinding's fields,
 * tags the root and leaves a rebind pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import stasis.client.android.R;

public final class DatasetDefinitionsBinding extends RefreshableListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a pass is pending. It is set to -1 and then to 1 during construction.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        DatasetDefinitionsBinding.sViewsWithIds.put(R.id.dataset_definitions_refresh, 1);
        DatasetDefinitionsBinding.sViewsWithIds.put(R.id.dataset_definitions_list, 2);
        DatasetDefinitionsBinding.sViewsWithIds.put(R.id.dataset_definitions_list_empty, 3);
        DatasetDefinitionsBinding.sViewsWithIds.put(R.id.dataset_definition_add_button, 4);
    }

    /**
     * Clears the flag only, as no view in this layout takes a bound value.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public DatasetDefinitionsBinding(final View root) {
        this(root, mapBindings(root, 5, null, DatasetDefinitionsBinding.sViewsWithIds));
    }

    // The bound views are resolved once and shared by the base class and the tag setup below.
    private DatasetDefinitionsBinding(final View root, final Object[] bindings) {
        // Passes slot 4 (add button), slot 2 (list), slot 3 (empty label) and slot 1 (refresh
        // layout), in the base constructor's order.
        super(null, root, (ExtendedFloatingActionButton) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so the view can be mapped back to it.
        this.setRootTag(root);
        // Ends construction with a rebind request, so the first pass runs.
        this.invalidateAll();
    }
}
