/*
 * Binds a duration input's amount and unit fields and tracks two dirty bits: bit 1 marks a new
 * value and bit 2 a full invalidate.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.InputValueBaseBinding;
import stasis.client.android.R;

/**
 * A duration input: its amount and its unit, and the value it shows.
 */
public final class InputDurationBinding extends InputValueBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_amount, 1);
        sViewsWithIds.put(R.id.duration_unit, 2);
    }

    public InputDurationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private InputDurationBinding(View root, Object[] bindings) {
        // Amount (index 1) and unit (index 2) go to the base in index order.
        super(null, root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            // ORs in bit 1 so that a pending invalidate survives: with 2 already set, the flags
            // become 3.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits at once, whichever of 1, 2 or 3 was set.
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
            // Assigns rather than ORs, so a pending value bit is dropped: 1 becomes 2, which is
            // still nonzero and so still pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
