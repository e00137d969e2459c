/*
 * Binds the operations list layout by looking up its own views from the root. mapBindings fills a
 * slot array, and the constructor casts the list and empty-state views into
 * RecyclerAndEmptyBinding, clears the root tag, registers the binding on the root, and
 * invalidates. The dirty flag then follows the usual cycle of invalidateAll, hasPendingBindings
 * and executeBindings under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import stasis.client.android.R;

public final class OperationsListBinding extends RecyclerAndEmptyBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operations_list, 1);
        sViewsWithIds.put(R.id.operations_list_empty, 2);
    }

    /**
     * -1 means all bits are pending until invalidateAll or executeBindings replaces it.
     */
    public long mDirtyFlags = -1L;

    public OperationsListBinding(View root) {
        // Three slots: 0 is the CoordinatorLayout root, 1 the RecyclerView and 2 the empty-state
        // TextView. A view of the wrong type at any slot throws ClassCastException in the casts.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private OperationsListBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1], (TextView) bindings[2]);
        final CoordinatorLayout bindingRoot = (CoordinatorLayout) bindings[0];
        bindingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly 1, then calls requestRebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
