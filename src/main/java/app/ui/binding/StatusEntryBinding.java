package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

/**
 * Status entry row. Five ids map to slots 1 through 5, and no view field is kept here.
 */
public final class StatusEntryBinding extends StatusEntryBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_entry_info, 1);
        sViewsWithIds.put(R.id.status_entry_title, 2);
        sViewsWithIds.put(R.id.status_entry_description, 3);
        sViewsWithIds.put(R.id.status_entry_operation, 4);
        sViewsWithIds.put(R.id.status_entry_details, 5);
    }

    /**
     * Starts at 0. invalidateAll sets it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags;

    /**
     * bindingComponent is untyped and localFieldCount is forwarded unchanged, unlike the sibling
     * bindings that pass 0.
     */
    public StatusEntryBinding(Object bindingComponent,
                              View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
            // Overwrites with 1 and calls requestRebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
