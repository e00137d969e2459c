/*
 * View binding for a variant of the dataset definition details layout that has a guideline and
 * lacks the refresh, title and loading views. Its id table holds eleven entries, so mapBindings
 * allocates 12 slots, with slot 0 for the root. The views go to the same base class as the other
 * details binding, which receives null for the views this layout lacks, so code using the base
 * fields must handle those nulls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import stasis.client.android.R;

public final class DatasetDefinitionDetailsLandBinding extends DatasetDefinitionDetailsBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.dataset_definition_details_container, 1);
		sViewsWithIds.put(R.id.dataset_definition_details_info, 2);
		sViewsWithIds.put(R.id.dataset_definition_details_existing_versions, 3);
		sViewsWithIds.put(R.id.dataset_definition_details_removed_versions, 4);
		sViewsWithIds.put(R.id.dataset_definition_details_copies, 5);
		sViewsWithIds.put(R.id.guideline, 6);
		sViewsWithIds.put(R.id.dataset_definition_details_created, 7);
		sViewsWithIds.put(R.id.dataset_definition_details_updated, 8);
		sViewsWithIds.put(R.id.start_backup, 9);
		sViewsWithIds.put(R.id.entries_list, 10);
		sViewsWithIds.put(R.id.entries_list_empty, 11);
	}
	/**
	 * Starts at -1, with all bits set, so the binding counts as dirty until executeBindings runs.
	 */
	public long mDirtyFlags = -1L;

	public DatasetDefinitionDetailsLandBinding(@NonNull final View root) {
		// The count of 12 is the top slot index, 11, plus one; adding an id to sViewsWithIds
		// requires raising it.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, null, sViewsWithIds));
	}

	private DatasetDefinitionDetailsLandBinding(final View root, final Object[] bindings) {
		// This layout has no refresh, title or loading views
		super(null, root, (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8],
				null, null, (RecyclerView) bindings[10], (TextView) bindings[11], null, (MaterialButton) bindings[9]);
		// The indices read here must match sViewsWithIds. For example, created is bindings[7] here
		// but bindings[6] in the details binding.
		LinearLayout container = (LinearLayout) bindings[1];
		TextView copies = (TextView) bindings[5];
		TextView created = (TextView) bindings[7];
		TextView existingVersions = (TextView) bindings[3];
		TextView info = (TextView) bindings[2];
		TextView removedVersions = (TextView) bindings[4];
		TextView updated = (TextView) bindings[8];
		RecyclerView entriesList = (RecyclerView) bindings[10];
		TextView entriesListEmpty = (TextView) bindings[11];
		Guideline guideline = (Guideline) bindings[6];
		((LinearLayout) bindings[0]).setTag(null);
		// setRootTag stores this binding on the root view, and invalidateAll then marks it dirty
		// and requests the first rebind.
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Clears every flag; with no bound variables, nothing else happens.
			mDirtyFlags = 0L;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Sets the flags to 1, so hasPendingBindings returns true until the next
			// executeBindings.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		// The read is synchronized on this, like the writes, so a flag change made on another
		// thread is seen here.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
