/*
 * Binds the cache info layout, whose container view comes from the caller and is held by
 * SingleLayoutBinding. A single dirty flag tracks pending work: invalidateAll sets it and requests
 * a rebind, hasPendingBindings checks it, and executeBindings clears it. None of these methods
 * writes any value into a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;

public final class CacheInfoBinding extends SingleLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids take slots 1 to 5 in the order name, hits, io, read duration and write
        // duration; slot 0 is the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cache_name, 1);
        sViewsWithIds.put(R.id.cache_hits, 2);
        sViewsWithIds.put(R.id.cache_io, 3);
        sViewsWithIds.put(R.id.cache_duration_read, 4);
        sViewsWithIds.put(R.id.cache_duration_write, 5);
    }

    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public CacheInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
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

    /**
     * Returns true from inside the lock when a change is pending; the false result is returned
     * after the lock is released.
     */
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
            // Overwrites every bit with 1. requestRebind is called after leaving the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
