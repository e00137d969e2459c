/*
 * Binds the cache refresh target layout, keeping the caller's container in SingleLayoutBinding and
 * a dirty flag here. invalidateAll writes 1 and requests a rebind, executeBindings writes 0
 * without setting any view value, and hasPendingBindings is true only while the flag is non-zero.
 * Each of these methods holds the instance lock around the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;

public final class CacheRefreshTargetBinding extends SingleLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Name, details and duration ids take slots 1, 2 and 3 in that order; slot 0 is the
        // root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cache_refresh_target_name, 1);
        sViewsWithIds.put(R.id.cache_refresh_target_details, 2);
        sViewsWithIds.put(R.id.cache_refresh_target_duration, 3);
    }

    /**
     * Starts at 0, so nothing is reported pending before invalidateAll runs.
     */
    public long mDirtyFlags;

    public CacheRefreshTargetBinding(androidx.databinding.DataBindingComponent bindingComponent,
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
            // Discards any existing bits. requestRebind runs after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
