/*
 * Binds a details row's title and content texts and tracks pending work in one long. A value of 0
 * means nothing is pending. invalidateAll sets it to 1, hasPendingBindings tests for non-zero, and
 * executeBindings resets it to 0 without touching any view.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.DetailsRowBinding;
import stasis.client.android.R;

/**
 * One row of a dataset metadata entry's details.
 */
public final class MetadataEntryDetailsRowBinding extends DetailsRowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_row_title, 1);
        sViewsWithIds.put(R.id.details_row_content, 2);
    }

    public MetadataEntryDetailsRowBinding(DataBindingComponent bindingComponent, View root, TextView content, TextView title) {
        super(bindingComponent, root, content, title);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the flag is set and outside the lock, so a rebind it starts
        // already sees pending work.
        requestRebind();
    }
}
