/*
 * Binds the device details layout, which holds five included limits rows next to its own views.
 * The public constructor collects eighteen slots, passes fourteen of them to the base class and
 * links each row back to this binding. Rebinding fans out from this binding to the rows.
 * invalidateAll resets them too, executeBindings clears its own flags and then runs each row's
 * bindings, and hasPendingBindings is true when this binding or any row is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

public final class DeviceDetailsBinding extends DeviceInfoBindingBase {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		// IncludedLayouts is sized 18, the same slot count that the public constructor gives to
		// mapBindings.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
		String[] layouts = new String[]{"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"};
		// The five limits rows are included inside the view at slot 1 and take slots 2 to 6 in
		// that order, each inflated from the same row layout.
		sIncludes.setIncludes(1, layouts, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.device_loading_in_progress, 7);
		sViewsWithIds.put(R.id.device_container, 8);
		sViewsWithIds.put(R.id.device_id_and_name_container, 9);
		sViewsWithIds.put(R.id.device_info, 10);
		sViewsWithIds.put(R.id.device_name, 11);
		sViewsWithIds.put(R.id.device_limits_and_node_container, 12);
		sViewsWithIds.put(R.id.device_limits_none, 13);
		sViewsWithIds.put(R.id.device_node, 14);
		sViewsWithIds.put(R.id.device_timestamps_container, 15);
		sViewsWithIds.put(R.id.device_created, 16);
		sViewsWithIds.put(R.id.device_updated, 17);
	}

	public long mDirtyFlags;

	public DeviceDetailsBinding(View view) {
		// Eighteen slots hold the root at 0, the included parent and rows at 1 to 6, and the
		// id-mapped views at 7 to 17.
		this(view, ViewDataBinding.mapBindings(view, 18, sIncludes, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds and sIncludes
	private DeviceDetailsBinding(View view, Object[] bindings) {
		// Arguments follow the base parameter order, not slot order. The rows go as 2, 6, 4, 3, 5,
		// and device_created at slot 16 comes before device_info at 10. The container slots 9, 12
		// and 15 are not passed.
		super(null, view, (View)bindings[8], (TextView)bindings[16], (TextView)bindings[10], (LinearLayout)bindings[1], (LimitsRowBinding)bindings[2], (LimitsRowBinding)bindings[6], (LimitsRowBinding)bindings[4], (LimitsRowBinding)bindings[3], (LimitsRowBinding)bindings[5], (TextView)bindings[13], (CircularProgressIndicator)bindings[7], (TextView)bindings[11], (TextView)bindings[14], (TextView)bindings[17]);
		// -1 sets every bit, and invalidateAll below replaces it with 32.
		this.mDirtyFlags = -1L;
		this.rootView.setTag(null);
		// Each row present gets this binding in its mContainingBinding field. Missing rows are skipped.
		if(this.limitsRow2 != null) this.limitsRow2.mContainingBinding = this;
		if(this.limitsRow6 != null) this.limitsRow6.mContainingBinding = this;
		if(this.limitsRow4 != null) this.limitsRow4.mContainingBinding = this;
		if(this.limitsRow3 != null) this.limitsRow3.mContainingBinding = this;
		if(this.limitsRow5 != null) this.limitsRow5.mContainingBinding = this;

		((ConstraintLayout)bindings[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}

		// Rows run after the lock is released, so this binding's flags already read zero while
		// each row binds.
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

		// The || chain stops at the first dirty row.
		return this.limitsRow2.hasPendingBindings() || this.limitsRow3.hasPendingBindings() || this.limitsRow4.hasPendingBindings() || this.limitsRow5.hasPendingBindings() || this.limitsRow6.hasPendingBindings();
	}

	@Override public final void invalidateAll() {
		synchronized(this) {
			// Rows are reset before requestRebind, so the whole tree reads dirty until executeBindings.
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
