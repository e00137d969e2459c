/*
 * Binds one metadata entry view made of summary labels, a state icon and thirteen included detail
 * rows, and fans every binding call out to the rows. sIncludes places the thirteen row layouts at
 * slots 2 to 14, inside the view at slot 1. sViewsWithIds maps eight ids to slots 15 to 22. The
 * constructor takes all views and rows ready-made. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flag first, then walk the rows in one fixed
 * sequence, so a row added to the base class has to be added to all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

public final class DatasetMetadataEntryBinding extends MetadataEntryBaseBinding {
    /**
     * 23 slots: the root at slot 0, the parent view at slot 1, 13 rows and 8 id'd views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor never writes this, so it stays at its default of 0 after construction.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Every included entry uses the same row layout, so the array position alone decides the
        // slot. For example, the first entry goes to slot 2 and the thirteenth to slot 14.
        DatasetMetadataEntryBinding.sIncludes.setIncludes(1, new String[] { "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row" }, new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 }, new int[] { R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row });
        sViewsWithIds = new SparseIntArray();
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_state_icon, 15);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_path_and_name, 16);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_name, 17);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_parent, 18);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_summary, 19);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_summary_updated, 20);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_summary_size, 21);
        DatasetMetadataEntryBinding.sViewsWithIds.put(R.id.dataset_metadata_entry_summary_changed, 22);
    }

    /**
     * Resets this flag, then runs each row's pending work in the same sequence that invalidateAll
     * and hasPendingBindings use. A null row throws NullPointerException here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.detailsRow1.executeBindingsInternal();
        this.detailsRow10.executeBindingsInternal();
        this.detailsRow8.executeBindingsInternal();
        this.detailsRow7.executeBindingsInternal();
        this.detailsRow5.executeBindingsInternal();
        this.detailsRow13.executeBindingsInternal();
        this.detailsRow9.executeBindingsInternal();
        this.detailsRow6.executeBindingsInternal();
        this.detailsRow11.executeBindingsInternal();
        this.detailsRow12.executeBindingsInternal();
        this.detailsRow2.executeBindingsInternal();
        this.detailsRow4.executeBindingsInternal();
        this.detailsRow3.executeBindingsInternal();
    }

    /**
     * Checks the own flag under the lock, then each row outside it. It returns at the first row
     * with work, so later rows are not queried.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.detailsRow1.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow10.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow8.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow7.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow5.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow13.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow9.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow6.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow11.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow12.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow2.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow4.hasPendingBindings()) {
            return true;
        }
        if (this.detailsRow3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8192 is 1 << 13, the bit just past positions 0 to 12. Any non-zero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 8192L;
        }
        // Every row is invalidated before the single requestRebind at the end, so one scheduled
        // pass covers the entry and all its rows.
        this.detailsRow1.invalidateAll();
        this.detailsRow10.invalidateAll();
        this.detailsRow8.invalidateAll();
        this.detailsRow7.invalidateAll();
        this.detailsRow5.invalidateAll();
        this.detailsRow13.invalidateAll();
        this.detailsRow9.invalidateAll();
        this.detailsRow6.invalidateAll();
        this.detailsRow11.invalidateAll();
        this.detailsRow12.invalidateAll();
        this.detailsRow2.invalidateAll();
        this.detailsRow4.invalidateAll();
        this.detailsRow3.invalidateAll();
        this.requestRebind();
    }

    /**
     * Takes the thirteen rows in numeric order, although the three overrides visit them in a
     * different sequence.
     */
    public DatasetMetadataEntryBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout detailsContainer, final DetailsRowBinding detailsRow1, final DetailsRowBinding detailsRow2, final DetailsRowBinding detailsRow3, final DetailsRowBinding detailsRow4, final DetailsRowBinding detailsRow5, final DetailsRowBinding detailsRow6, final DetailsRowBinding detailsRow7, final DetailsRowBinding detailsRow8, final DetailsRowBinding detailsRow9, final DetailsRowBinding detailsRow10, final DetailsRowBinding detailsRow11, final DetailsRowBinding detailsRow12, final DetailsRowBinding detailsRow13, final TextView name, final TextView parent, final ImageView stateIcon, final TextView summaryChanged, final TextView summarySize, final TextView summaryUpdated) {
        // Hands everything to the base class without setRootTag or invalidateAll, so a caller that
        // wants an initial pass must call invalidateAll itself.
        super(bindingComponent, root, detailsContainer, detailsRow1, detailsRow2, detailsRow3, detailsRow4, detailsRow5, detailsRow6, detailsRow7, detailsRow8, detailsRow9, detailsRow10, detailsRow11, detailsRow12, detailsRow13, name, parent, stateIcon, summaryChanged, summarySize, summaryUpdated);
    }
}
