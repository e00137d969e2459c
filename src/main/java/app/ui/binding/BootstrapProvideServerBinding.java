package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;

import stasis.client.android.R;

/**
 * Binding for the server-entry bootstrap screen. The input layout and both buttons go to the base
 * class, and the other mapped views are only cast.
 */
public final class BootstrapProvideServerBinding extends BootstrapProvideInputBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots must stay unique and below the
     * count passed in the constructor. Slot 0 is left out because the constructor reads it as the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.bootstrap_provide_server_container, 3);
        sViewsWithIds.put(R.id.bootstrap_provide_server, 4);
        sViewsWithIds.put(R.id.bootstrap_provide_server_input, 5);
        sViewsWithIds.put(R.id.bootstrap_provide_server_buttons_container, 6);
        sViewsWithIds.put(R.id.bootstrap_provide_server_previous_button, 7);
        sViewsWithIds.put(R.id.bootstrap_provide_server_next_button, 8);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports pending changes until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public BootstrapProvideServerBinding(View root) {
        // 9 is the highest mapped slot, 8, plus one, because the constructor reads bindings[0]
        // through bindings[8].
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private BootstrapProvideServerBinding(View root, Object[] bindings) {
        // The base takes the next button (slot 8) before the previous button (slot 7). Swapping
        // them would still compile but would swap the fields. Each cast throws ClassCastException
        // if the layout holds a view of another type.
        super(null, root, (com.google.android.material.textfield.TextInputLayout) bindings[4], (android.widget.Button) bindings[8], (android.widget.Button) bindings[7]);
        // The remaining views are only type-checked; no reference to them is kept.
        TableLayout buttonsContainer = (TableLayout) bindings[6];
        ScrollView container = (ScrollView) bindings[3];
        TextInputEditText input = (TextInputEditText) bindings[5];
        Guideline guideline = (Guideline) bindings[2];
        ImageView logo = (ImageView) bindings[1];
        final androidx.constraintlayout.widget.ConstraintLayout bindingRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        bindingRoot.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites mDirtyFlags with 1, so the -1 start value does not last past construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears every flag under the instance lock, so it cannot interleave with hasPendingBindings or invalidateAll on the
        // same object.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. Only the read is locked, so the answer can be
            // stale by the time the caller uses it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets the value to exactly 1 and discards any other bits. requestRebind runs only after the lock is
        // released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
