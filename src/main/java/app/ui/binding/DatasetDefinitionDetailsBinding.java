/*
 * View binding for the dataset definition details layout. The static table maps each view id to a
 * slot index, mapBindings fills an array of views at those indices, and the private constructor
 * hands them to the base class in the order that class expects. The binding has no variables, so
 * executeBindings only clears the dirty flags, and invalidateAll sets them and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import stasis.client.android.R;

public final class DatasetDefinitionDetailsBinding extends DatasetDefinitionDetailsBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.dataset_definition_details_container, 1);
		sViewsWithIds.put(R.id.dataset_definition_details_info, 2);
		sViewsWithIds.put(R.id.dataset_definition_details_existing_versions, 3);
		sViewsWithIds.put(R.id.dataset_definition_details_removed_versions, 4);
		sViewsWithIds.put(R.id.dataset_definition_details_copies, 5);
		sViewsWithIds.put(R.id.dataset_definition_details_created, 6);
		sViewsWithIds.put(R.id.dataset_definition_details_updated, 7);
		sViewsWithIds.put(R.id.start_backup, 8);
		sViewsWithIds.put(R.id.dataset_entries_refresh, 9);
		sViewsWithIds.put(R.id.dataset_entries_title, 10);
		sViewsWithIds.put(R.id.entries_list, 11);
		sViewsWithIds.put(R.id.entries_list_empty, 12);
		sViewsWithIds.put(R.id.entries_loading_in_progress, 13);
	}
	/**
	 * Starts at -1, with every bit set, so hasPendingBindings reports pending work until
	 * executeBindings clears the flags.
	 */
	public long mDirtyFlags = -1L;

	public DatasetDefinitionDetailsBinding(@NonNull final View root) {
		// The size 14 is the highest index in sViewsWithIds (13) plus the root slot. Adding a view
		// means raising this count.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
	}

	private DatasetDefinitionDetailsBinding(final View root, final Object[] bindings) {
		// The base class takes views in its own order, not slot order: slot 5 (copies) comes
		// before 6 (created), then 3, 2, 4 and 7, then 9 through 13, with the start button in slot
		// 8 last.
		super(null, root, (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
				(TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7],
				(SwipeRefreshLayout) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11],
				(TextView) bindings[12], (LinearLayout) bindings[13], (MaterialButton) bindings[8]);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// Marking the binding dirty here schedules a rebind right after construction.
		invalidateAll();
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound from variables, so a rebind only clears the flags.
			// hasPendingBindings then reports false until the next invalidateAll.
			mDirtyFlags = 0L;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Sets the flags to 1 under the same lock that executeBindings and hasPendingBindings
			// use, so readers on another thread see the change.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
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
