/*
 * Binds the servers screen from a root view. mapBindings gathers five slots, and the constructor
 * casts four of them into ServersBaseBinding and the root to RelativeLayout, untags the root,
 * attaches the binding and invalidates. Afterwards a dirty flag, guarded by the instance lock, is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;

public final class ServersBinding extends ServersBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress indicator takes slot 1 even though it is the last base argument; the
        // constructor reorders the slots to match.
        sViewsWithIds.put(R.id.servers_loading_in_progress, 1);
        sViewsWithIds.put(R.id.servers_container, 2);
        sViewsWithIds.put(R.id.servers_list, 3);
        sViewsWithIds.put(R.id.servers_list_empty, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll call replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    public ServersBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private ServersBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (CircularProgressIndicator) bindings[1]);
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        final RelativeLayout bindingRoot = (RelativeLayout) bindings[0];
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
