/*
 * Binds the command info layout with a caller-supplied container held by SingleLayoutBinding. Its
 * one piece of state is the dirty flag, which invalidateAll sets before requesting a rebind,
 * hasPendingBindings tests, and executeBindings clears, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;

public final class CommandInfoBinding extends SingleLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // command_info takes slot 1 and command_details slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.command_info, 1);
        sViewsWithIds.put(R.id.command_details, 2);
    }

    /**
     * Starts at 0. executeBindings resets it and invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public CommandInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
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
            // Discards any other bits, then calls requestRebind outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
