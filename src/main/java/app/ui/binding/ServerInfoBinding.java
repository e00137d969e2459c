package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import stasis.client.android.R;

/**
 * sViewsWithIds lists server_info at slot 1 and server_last_update at slot 2. The two TextViews
 * themselves come from the caller, in the order serverInfo then serverLastUpdate.
 */
public final class ServerInfoBinding extends TwoTextViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.server_info, 1);
        sViewsWithIds.put(R.id.server_last_update, 2);
    }

    /**
     * Starts at 0. invalidateAll sets it to 1 and executeBindings clears it.
     */
    public long mDirtyFlags;

    public ServerInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root,
                             TextView serverInfo,
                             TextView serverLastUpdate) {
        super(bindingComponent, root, serverInfo, serverLastUpdate);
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
                // Only a zero value means nothing is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
