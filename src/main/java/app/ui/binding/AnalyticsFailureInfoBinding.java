/*
 * Binds the analytics failure info layout, with the caller-built container kept in
 * SingleLayoutBinding and one dirty flag kept here. invalidateAll sets the flag to 1 and asks for
 * a rebind, executeBindings resets it to 0 without updating any view, and hasPendingBindings is
 * true between those two calls. Each of the three takes the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;

public final class AnalyticsFailureInfoBinding extends SingleLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.analytics_failure_info, 1);
    }

    /**
     * Defaults to 0. hasPendingBindings stays false until invalidateAll sets the flag.
     */
    public long mDirtyFlags;

    public AnalyticsFailureInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       LinearLayout contentLayout) {
        super(bindingComponent, root, contentLayout);
    }

    /**
     * Holding the lock keeps this 64-bit write whole with respect to the locked read in
     * hasPendingBindings.
     */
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
            // Overwrites with 1 and calls requestRebind only after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
