/*
 * Binds a schedules list screen to its list, empty label and add button; no values are bound. The
 * public constructor has mapBindings fill four slots, the root plus three ids. The private
 * constructor casts them into FabRecyclerBinding, tags the root and leaves a rebind pending. After
 * construction, only mDirtyFlags changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import stasis.client.android.R;

public final class SchedulesBinding extends FabRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        SchedulesBinding.sViewsWithIds.put(R.id.schedules_list, 1);
        SchedulesBinding.sViewsWithIds.put(R.id.schedules_list_empty, 2);
        SchedulesBinding.sViewsWithIds.put(R.id.schedule_add_button, 3);
    }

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

    public SchedulesBinding(final View root) {
        this(root, mapBindings(root, 4, null, SchedulesBinding.sViewsWithIds));
    }

    // The bound views are resolved once and shared by the base class and the tag setup below.
    private SchedulesBinding(final View root, final Object[] bindings) {
        // The base order is add button, list, empty label, so slots 3, 1 and 2 are passed in that
        // order.
        super(null, root, (FloatingActionButton) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]);
        // The invalidateAll call that ends the constructor overwrites this with 1.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
