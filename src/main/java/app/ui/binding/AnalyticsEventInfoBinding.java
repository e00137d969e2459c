/*
 * Data-binding wrapper for the analytics event info layout whose only state is a dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports whether it is
 * non-zero, and executeBindings clears it without touching any view. The caller supplies the
 * layout view, and the base class holds it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;

public final class AnalyticsEventInfoBinding extends SingleLayoutBinding {

    /**
     * Static id-to-slot table giving analytics_event_info slot 1; slot 0 belongs to the root in
     * data-binding slot arrays.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.analytics_event_info, 1);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public AnalyticsEventInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root,
                                     LinearLayout contentLayout) {
        super(bindingComponent, root, contentLayout);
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
            // Sets the flag to exactly 1 and calls requestRebind after releasing the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
