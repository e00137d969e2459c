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
 * Binding for the username-entry bootstrap screen. Its slot layout mirrors the server screen: the
 * input layout is at slot 4 and the buttons are at slots 7 and 8.
 */
public final class BootstrapProvideUsernameBinding extends BootstrapProvideInputBinding {

    /**
     * Slots 1 through 8 must stay unique and below 9. Slot 0 is read as the ConstraintLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.bootstrap_provide_username_container, 3);
        sViewsWithIds.put(R.id.bootstrap_provide_username, 4);
        sViewsWithIds.put(R.id.bootstrap_provide_username_input, 5);
        sViewsWithIds.put(R.id.bootstrap_provide_username_buttons_container, 6);
        sViewsWithIds.put(R.id.bootstrap_provide_username_previous_button, 7);
        sViewsWithIds.put(R.id.bootstrap_provide_username_next_button, 8);
    }

    /**
     * -1 sets every bit, so hasPendingBindings would report pending. The constructor's invalidateAll call replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public BootstrapProvideUsernameBinding(View root) {
        // 9 equals the highest slot, 8, plus one, matching the reads up to bindings[8].
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private BootstrapProvideUsernameBinding(View root, Object[] bindings) {
        // The next button (slot 8) is passed as nextButton and the previous button (slot 7) as
        // previousButton. A wrong view type at either slot throws ClassCastException.
        super(null, root, (com.google.android.material.textfield.TextInputLayout) bindings[4], (android.widget.Button) bindings[8], (android.widget.Button) bindings[7]);
        // The remaining views are only type-checked; no reference to them is kept.
        TableLayout buttonsContainer = (TableLayout) bindings[6];
        ScrollView container = (ScrollView) bindings[3];
        TextInputEditText input = (TextInputEditText) bindings[5];
        Guideline guideline = (Guideline) bindings[2];
        ImageView logo = (ImageView) bindings[1];
        final androidx.constraintlayout.widget.ConstraintLayout bindingRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // A null slot 0 would throw NullPointerException here.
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
            // Sets exactly 1 and discards other bits. requestRebind is called outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
