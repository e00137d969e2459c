package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.LimitsRowBinding;
import stasis.client.android.R;

/**
 * One row of a device's or user's limits.
 */
public final class LayoutLimitsRowBinding extends LimitsRowBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.limits_row_title, 1);
        viewsWithIds.put(R.id.limits_row_content, 2);
    }

    public LayoutLimitsRowBinding(DataBindingComponent bindingComponent, View root, TextView content, TextView title) {
        super(bindingComponent, root, content, title);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
