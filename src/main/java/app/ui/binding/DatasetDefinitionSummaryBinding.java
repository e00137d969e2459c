/*
 * Summary binding whose views arrive fully resolved through the constructor and which binds no
 * values. The only state is mDirtyFlags: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it for non-zero, each under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import stasis.client.android.R;

public final class DatasetDefinitionSummaryBinding extends DatasetDefinitionSummaryBaseBinding {
	/**
	 * Maps the six summary view ids to slots 1 to 6, with slot 0 taken by the root.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.dataset_definition_summary_info, 1);
		sViewsWithIds.put(R.id.dataset_definition_summary_existing_versions, 2);
		sViewsWithIds.put(R.id.dataset_definition_summary_removed_versions, 3);
		sViewsWithIds.put(R.id.dataset_definition_summary_copies, 4);
		sViewsWithIds.put(R.id.dataset_definition_summary_created, 5);
		sViewsWithIds.put(R.id.dataset_definition_summary_updated, 6);
	}
	/**
	 * Unlike the sibling bindings, this starts at 0, so hasPendingBindings reports nothing pending until invalidateAll runs.
	 */
	public long mDirtyFlags;

	public DatasetDefinitionSummaryBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final LinearLayout detailsContainer, @NonNull final TextView detailsCopies, @NonNull final TextView detailsCreated, @NonNull final TextView detailsExistingVersions, @NonNull final TextView detailsInfo, @NonNull final TextView detailsRemovedVersions, @NonNull final TextView detailsUpdated) {
		// The views arrive already resolved. This constructor therefore reads no bindings array
		// and does not call setRootTag or invalidateAll.
		super(bindingComponent, root, detailsContainer, detailsCopies, detailsCreated, detailsExistingVersions,
				detailsInfo, detailsRemovedVersions, detailsUpdated);
	}
	/**
	 * Only resets the flag, so no view content changes during a pass.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
	/**
	 * Sets the flag before requestRebind, so the binding already reports pending work when the
	 * pass is scheduled.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
	/**
	 * Consults only this binding's own flag, since it has no included bindings to ask.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
