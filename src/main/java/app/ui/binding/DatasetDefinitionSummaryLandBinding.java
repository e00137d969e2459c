/*
 * Summary binding over the same base class and the same views as DatasetDefinitionSummaryBinding.
 * Its slot table adds a guideline id at slot 5, which moves created and updated to slots 6 and 7.
 * The three overrides only set, clear and test mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Summary binding with no bound expressions. mDirtyFlags only records whether a pass was requested.
 */
public final class DatasetDefinitionSummaryLandBinding extends DatasetDefinitionSummaryBaseBinding {
    /**
     * From slot 5 on, these slot numbers differ from those in DatasetDefinitionSummaryBinding, so
     * the two tables are not interchangeable.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor leaves this at its default of 0, so hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_info, 1);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_existing_versions, 2);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_removed_versions, 3);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_copies, 4);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.guideline, 5);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_created, 6);
        DatasetDefinitionSummaryLandBinding.sViewsWithIds.put(R.id.dataset_definition_summary_updated, 7);
    }

    /**
     * Ends a pass by resetting the flag; no view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 1, the only non-zero value this class writes, then schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The views are supplied by the caller, not looked up through sViewsWithIds.
     */
    public DatasetDefinitionSummaryLandBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container, final TextView copies, final TextView created, final TextView existingVersions, final TextView info, final TextView removedVersions, final TextView updated) {
        // Passes the views straight through and calls neither setRootTag nor invalidateAll, unlike
        // the constructors that receive only a root view.
        super(bindingComponent, root, container, copies, created, existingVersions, info, removedVersions, updated);
    }
}
