/*
 * Binds the password step's layout: it maps four views to indices, hands them to the base binding
 * by type, and tracks pending rebinds in a long of dirty flags that invalidateAll sets and
 * executeBindings clears.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.BootstrapSetupBaseBinding;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * The bootstrap step that asks for the password, twice (fragment_bootstrap_provide_password): the
 * password and its confirmation, the finish and the previous button.
 */
public final class BootstrapProvidePasswordBinding extends BootstrapSetupBaseBinding {
    /**
     * Maps each layout id to an index from 1 to 4; the size of 5 given to mapBindings also covers
     * index 0, which no id here uses.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bootstrap_provide_password, 1);
        sViewsWithIds.put(R.id.bootstrap_provide_password_verify, 2);
        sViewsWithIds.put(R.id.bootstrap_provide_password_finish_button, 3);
        sViewsWithIds.put(R.id.bootstrap_provide_password_previous_button, 4);
    }

    public long mDirtyFlags;

    public BootstrapProvidePasswordBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private BootstrapProvidePasswordBinding(View root, Object[] bindings) {
        // The base takes the views in another order than their indices: password (1), finish (3),
        // previous (4), then verify (2).
        super(null, root, (TextInputLayout) bindings[1], (Button) bindings[3], (Button) bindings[4], (TextInputLayout) bindings[2]);
        // The -1 is overwritten at once by invalidateAll, which sets 1; hasPendingBindings reads
        // either value as pending.
        this.mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        requestRebind();
    }
}
