/*
 * Binds a form layout that embeds two copies of one retention input layout and forwards every
 * binding pass to both. sIncludes places one included binding at slot 3, inside the view at slot
 * 1, and another at slot 4, inside the view at slot 2. sViewsWithIds fills slots 5 to 9. The
 * constructor links both included bindings back to this one. After that, invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on the two
 * included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

public final class DatasetDefinitionFormBinding extends FormBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Sized to the 10 slots passed to mapBindings. Each setIncludes call names the parent
        // slot, the include tag, the slot that receives the binding and the layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] { "input_dataset_definition_retention" }, new int[] { 3 }, new int[] { R.layout.input_dataset_definition_retention });
        sIncludes.setIncludes(2, new String[] { "input_dataset_definition_retention" }, new int[] { 4 }, new int[] { R.layout.input_dataset_definition_retention });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.definition_load_in_progress, 5);
        sViewsWithIds.put(R.id.definition_form_container, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.info_text_input, 8);
        sViewsWithIds.put(R.id.definition_form_action, 9);
    }

    public DatasetDefinitionFormBinding(final View root) {
        this(root, mapBindings(root, 10, DatasetDefinitionFormBinding.sIncludes, DatasetDefinitionFormBinding.sViewsWithIds));
    }

    // The bound views are resolved once and shared by the base class and the tag setup below.
    private DatasetDefinitionFormBinding(final View root, final Object[] bindings) {
        // Slots 3 and 4 hold RetentionInputBaseBinding objects that mapBindings created for the
        // includes, not plain views.
        super(null, root, (Button) bindings[9], (ScrollView) bindings[6], (CircularProgressIndicator) bindings[5], (RetentionInputBaseBinding) bindings[3], (TextInputLayout) bindings[7], (RetentionInputBaseBinding) bindings[4]);
        this.mDirtyFlags = -1L;
        final TextInputEditText infoTextInput = (TextInputEditText) bindings[8];
        // Setting mContainingBinding makes the included binding route its rebind requests through
        // this binding.
        if (this.existingVersionsRetention != null) {
            this.existingVersionsRetention.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        if (this.removedVersionsRetention != null) {
            this.removedVersionsRetention.mContainingBinding = this;
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Clears this binding's flag, then runs each included binding's pending work directly. Both
     * existingVersionsRetention and removedVersionsRetention are dereferenced here, so neither may
     * be null when this runs.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.existingVersionsRetention.executeBindingsInternal();
        this.removedVersionsRetention.executeBindingsInternal();
    }

    /**
     * Returns true if this binding or either included binding has work. The included bindings are
     * checked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.existingVersionsRetention.hasPendingBindings()) {
            return true;
        }
        if (this.removedVersionsRetention.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2; hasPendingBindings only tests for non-zero. Both included
            // bindings are invalidated before the single requestRebind below, so one scheduled
            // pass covers all three.
            this.mDirtyFlags = 4L;
        }
        this.existingVersionsRetention.invalidateAll();
        this.removedVersionsRetention.invalidateAll();
        this.requestRebind();
    }
}
