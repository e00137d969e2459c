/*
 * Binds the recovery screen by mapping nineteen view slots from the root and handing them to
 * RecoverBaseBinding, which keeps them as fields. After construction the root and recoverControls
 * are untagged, the binding is attached to the root, and the dirty flag is set to 1 through
 * invalidateAll. From then on, hasPendingBindings, executeBindings and invalidateAll only read or
 * write that flag under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.form.UntilTimestampBinding;
import stasis.client.android.R;

public final class RecoverBinding extends RecoverBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2. Slot 1, which becomes recoverControls, has no id entry, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.recover_until_timestamp, 2);
        sViewsWithIds.put(R.id.recover_controls_container, 3);
        sViewsWithIds.put(R.id.definition, 4);
        sViewsWithIds.put(R.id.definition_text_input, 5);
        sViewsWithIds.put(R.id.recovery_options_container, 6);
        sViewsWithIds.put(R.id.recovery_source_type_button, 7);
        sViewsWithIds.put(R.id.recovery_source_type_latest, 8);
        sViewsWithIds.put(R.id.recovery_source_type_entry, 9);
        sViewsWithIds.put(R.id.recovery_source_type_until, 10);
        sViewsWithIds.put(R.id.recover_from_entry, 11);
        sViewsWithIds.put(R.id.entry, 12);
        sViewsWithIds.put(R.id.entry_text_input, 13);
        sViewsWithIds.put(R.id.recovery_more_options_button, 14);
        sViewsWithIds.put(R.id.recovery_more_options_container, 15);
        sViewsWithIds.put(R.id.path_query, 16);
        sViewsWithIds.put(R.id.path_query_text_input, 17);
        sViewsWithIds.put(R.id.run_recover, 18);
    }

    /**
     * -1 keeps every bit pending until invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public RecoverBinding(View root) {
        // Allocates 19 slots, indexes 0 through 18, one past the highest id slot.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 19, null, sViewsWithIds));
    }

    private RecoverBinding(View root, Object[] bindings) {
        // Slot 2 is wrapped with UntilTimestampBinding.bind only when present, so untilTimestampHelper is
        // null otherwise. The buttons go in as entry (slot 9), latest (slot 8), until (slot 10),
        // matching the base order rather than slot order.
        super(null, root, (TextInputLayout) bindings[4], (AutoCompleteTextView) bindings[5], (TextInputLayout) bindings[12], (AutoCompleteTextView) bindings[13], (TextInputLayout) bindings[16], (TextInputEditText) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[1], bindings[2] == null ? null : UntilTimestampBinding.bind((View) bindings[2]), (TextView) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[6], (MaterialButtonToggleGroup) bindings[7], (MaterialButton) bindings[9], (MaterialButton) bindings[8], (MaterialButton) bindings[10], (Button) bindings[18]);
        // The controls container is only type-checked; no reference to it is kept.
        ScrollView controlsContainer = (ScrollView) bindings[3];
        // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
        final androidx.constraintlayout.widget.ConstraintLayout bindingRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        bindingRoot.setTag(null);
        // recoverControls came from slot 1, which has no entry in sViewsWithIds. Its tag is
        // cleared here alongside the root's, before setRootTag runs.
        this.recoverControls.setTag(null);
        setRootTag(root);
        // Called last, once every base field is assigned and the tags are set.
        invalidateAll();
    }

    /**
     * Clears the flag only; the mapped views receive no values from here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * True from the constructor's invalidateAll until the first executeBindings, then again after
     * each later invalidateAll.
     */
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
        // requestRebind runs after mDirtyFlags is set to exactly 1 and the lock is released.
        requestRebind();
    }
}
