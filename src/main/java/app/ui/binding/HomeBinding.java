/*
 * Binds the portrait home layout. The public constructor gathers sixteen view slots, passes
 * thirteen of them to the base class in its parameter order and marks the binding dirty. State is
 * one long flag guarded by the instance lock. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings zeroes it, and hasPendingBindings checks it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike HomeLandBinding, this stores the swipe refresh view at slot 1.
 */
public final class HomeBinding extends HomeBindingBase {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.home_refresh, 1);
		sViewsWithIds.put(R.id.last_backup_container_wrapper, 2);
		sViewsWithIds.put(R.id.last_backup_in_progress, 3);
		sViewsWithIds.put(R.id.last_backup_no_data, 4);
		sViewsWithIds.put(R.id.last_backup_container, 5);
		sViewsWithIds.put(R.id.dataset_entry_details_title, 6);
		sViewsWithIds.put(R.id.dataset_entry_details_info, 7);
		sViewsWithIds.put(R.id.last_operation_container_wrapper, 8);
		sViewsWithIds.put(R.id.last_operation_in_progress, 9);
		sViewsWithIds.put(R.id.last_operation_no_data, 10);
		sViewsWithIds.put(R.id.last_operation_container, 11);
		sViewsWithIds.put(R.id.operation_info, 12);
		sViewsWithIds.put(R.id.operation_details, 13);
		sViewsWithIds.put(R.id.operation_completed, 14);
		sViewsWithIds.put(R.id.start_backup, 15);
	}

	public long mDirtyFlags;

	public HomeBinding(View view) {
		// Sixteen slots cover index 0 for the root CoordinatorLayout and 1 to 15 from
		// sViewsWithIds.
		this(view, ViewDataBinding.mapBindings(view, 16, null, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds
	private HomeBinding(View view, Object[] bindings) {
		// The base order is not slot order. The info text at slot 7 comes before the title at slot
		// 6, and the operation texts run 14, 13, 12, so each cast must stay tied to its slot. The
		// wrapper slots 2 and 8 are not passed.
		super(null, view, (TextView)bindings[7], (TextView)bindings[6], (SwipeRefreshLayout)bindings[1], (LinearLayout)bindings[5], (CircularProgressIndicator)bindings[3], (TextView)bindings[4], (LinearLayout)bindings[11], (CircularProgressIndicator)bindings[9], (TextView)bindings[10], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[12], (ExtendedFloatingActionButton)bindings[15]);
		// -1 sets every bit, and invalidateAll below narrows it to 1.
		this.mDirtyFlags = -1L;
		((CoordinatorLayout)bindings[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override public final void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
