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
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.duration_amount, 1);
        viewsWithIds.put(R.id.duration_unit, 2);
    }

    public InputDurationBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, viewsWithIds));
    }

    private InputDurationBinding(View root, Object[] bindings) {
        super(null, root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[2]);
        this.dirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
