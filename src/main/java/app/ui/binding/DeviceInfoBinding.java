/*
 * Binds the compact device info layout, a RelativeLayout root with five included limits rows. Its
 * public constructor gathers fifteen slots, passes fourteen views to the base class and points
 * each row at this binding. This binding and its rows are invalidated, executed and checked as
 * one. invalidateAll resets them all and requests a rebind, executeBindings zeroes its flags and
 * runs every row, and hasPendingBindings is true while any part is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

public final class DeviceInfoBinding extends DeviceInfoBindingBase {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// Sized 15 to match the slot count used in the public constructor.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
		String[] layouts = new String[]{"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"};
		// The rows nest under slot 1 and fill slots 2 to 6, all from the limits row layout.
		sIncludes.setIncludes(1, layouts, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.device_loading_in_progress, 7);
		sViewsWithIds.put(R.id.device_container, 8);
		sViewsWithIds.put(R.id.device_info, 9);
		sViewsWithIds.put(R.id.device_name, 10);
		sViewsWithIds.put(R.id.device_limits_none, 11);
		sViewsWithIds.put(R.id.device_node, 12);
		sViewsWithIds.put(R.id.device_created, 13);
		sViewsWithIds.put(R.id.device_updated, 14);
	}

	public long mDirtyFlags;

	public DeviceInfoBinding(View view) {
		// Slot 0 is the root, 1 to 6 are the included parent and rows, and 7 to 14 are the
		// id-mapped views, which makes fifteen slots.
		this(view, ViewDataBinding.mapBindings(view, 15, sIncludes, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds and sIncludes
	private DeviceInfoBinding(View view, Object[] bindings) {
		// Every slot from 1 to 14 is passed on, in base parameter order. For example,
		// device_created at 13 comes before device_info at 9, and the rows go as 2, 6, 4, 3, 5.
		super(null, view, (View)bindings[8], (TextView)bindings[13], (TextView)bindings[9], (LinearLayout)bindings[1], (LimitsRowBinding)bindings[2], (LimitsRowBinding)bindings[6], (LimitsRowBinding)bindings[4], (LimitsRowBinding)bindings[3], (LimitsRowBinding)bindings[5], (TextView)bindings[11], (CircularProgressIndicator)bindings[7], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[14]);
		// -1 sets every bit. invalidateAll at the end of the constructor then replaces the value with 32.
		this.mDirtyFlags = -1L;
		this.rootView.setTag(null);
		// Each row present gets this binding in its mContainingBinding field. The checks let the constructor run
		// when a row is missing.
		if(this.limitsRow2 != null) this.limitsRow2.mContainingBinding = this;
		if(this.limitsRow6 != null) this.limitsRow6.mContainingBinding = this;
		if(this.limitsRow4 != null) this.limitsRow4.mContainingBinding = this;
		if(this.limitsRow3 != null) this.limitsRow3.mContainingBinding = this;
		if(this.limitsRow5 != null) this.limitsRow5.mContainingBinding = this;

		((RelativeLayout)bindings[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}

		// The row bindings run outside this binding's lock.
		this.limitsRow2.executeBindingsInternal();
		this.limitsRow3.executeBindingsInternal();
		this.limitsRow4.executeBindingsInternal();
		this.limitsRow5.executeBindingsInternal();
		this.limitsRow6.executeBindingsInternal();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0L) return true;
		}

		// Rows are asked in slot order, and the check stops at the first dirty one.
		return this.limitsRow2.hasPendingBindings() || this.limitsRow3.hasPendingBindings() || this.limitsRow4.hasPendingBindings() || this.limitsRow5.hasPendingBindings() || this.limitsRow6.hasPendingBindings();
	}

	@Override public final void invalidateAll() {
		synchronized(this) {
			// Rows are reset before requestRebind runs, so hasPendingBindings stays true until executeBindings clears both this binding
			// and every row.
			this.mDirtyFlags = 32L;
		}

		this.limitsRow2.invalidateAll();
		this.limitsRow3.invalidateAll();
		this.limitsRow4.invalidateAll();
		this.limitsRow5.invalidateAll();
		this.limitsRow6.invalidateAll();
		this.requestRebind();
	}
}
