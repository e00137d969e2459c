/*
 * Binds the landscape home layout, which has no refresh view. The public constructor collects
 * sixteen slots and passes twelve views plus a null to the base class. One long flag under the
 * instance lock tracks pending work. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings zeroes it, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

public final class HomeLandBinding extends HomeBindingBase {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.last_backup_container_wrapper, 1);
		sViewsWithIds.put(R.id.last_backup_in_progress, 2);
		sViewsWithIds.put(R.id.last_backup_no_data, 3);
		sViewsWithIds.put(R.id.last_backup_container, 4);
		sViewsWithIds.put(R.id.dataset_entry_details_title, 5);
		sViewsWithIds.put(R.id.dataset_entry_details_info, 6);
		sViewsWithIds.put(R.id.guideline, 7);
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

	public HomeLandBinding(View view) {
		this(view, ViewDataBinding.mapBindings(view, 16, null, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds; this layout has no refresh view
	private HomeLandBinding(View view, Object[] bindings) {
		// Null fills the refresh view's position, so any use of that base field must allow null
		// for this layout. The backup views sit one slot lower than in the portrait layout, for
		// example the title at 5 instead of 6. The guideline at slot 7 and the wrappers at 1 and 8
		// are not passed.
		super(null, view, (TextView)bindings[6], (TextView)bindings[5], null, (LinearLayout)bindings[4], (CircularProgressIndicator)bindings[2], (TextView)bindings[3], (LinearLayout)bindings[11], (CircularProgressIndicator)bindings[9], (TextView)bindings[10], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[12], (ExtendedFloatingActionButton)bindings[15]);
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
