package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import x0.e_2;

/**
 * Has the same base fields as DeviceInfoBinding. Three grouping containers at slots 9, 12 and 15
 * are found but not stored, which shifts the text views to 10, 11, 13, 14, 16 and 17.
 */
public final class DeviceDetailsBinding extends DeviceInfoBindingBase {
	public static final uc.h includedLayouts;
	public static final SparseIntArray viewIds;

	static {
		includedLayouts = new uc.h(18);
		String[] layouts = new String[]{"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"};
		includedLayouts.o(1, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row}, layouts);
		viewIds = new SparseIntArray();
		viewIds.put(R.id.device_loading_in_progress, 7);
		viewIds.put(R.id.device_container, 8);
		viewIds.put(R.id.device_id_and_name_container, 9);
		viewIds.put(R.id.device_info, 10);
		viewIds.put(R.id.device_name, 11);
		viewIds.put(R.id.device_limits_and_node_container, 12);
		viewIds.put(R.id.device_limits_none, 13);
		viewIds.put(R.id.device_node, 14);
		viewIds.put(R.id.device_timestamps_container, 15);
		viewIds.put(R.id.device_created, 16);
		viewIds.put(R.id.device_updated, 17);
	}

	public long dirtyFlags;

	public DeviceDetailsBinding(View view) {
		this(view, e_2.j0(view, 18, includedLayouts, viewIds));
	}

	// bindings holds the layout's views in the slots given by viewIds and includedLayouts
	private DeviceDetailsBinding(View view, Object[] bindings) {
		super(null, view, (View)bindings[8], (TextView)bindings[16], (TextView)bindings[10], (LinearLayout)bindings[1], (LimitsRowBinding)bindings[2], (LimitsRowBinding)bindings[6], (LimitsRowBinding)bindings[4], (LimitsRowBinding)bindings[3], (LimitsRowBinding)bindings[5], (TextView)bindings[13], (CircularProgressIndicator)bindings[7], (TextView)bindings[11], (TextView)bindings[14], (TextView)bindings[17]);
		// -1 sets every bit, and h0 below replaces it with 32.
		this.dirtyFlags = -1L;
		this.rootView.setTag((Object)null);
		// Each row present gets this binding in its h field. Missing rows are skipped.
		if(this.limitsRow2 != null) this.limitsRow2.h = this;
		if(this.limitsRow6 != null) this.limitsRow6.h = this;
		if(this.limitsRow4 != null) this.limitsRow4.h = this;
		if(this.limitsRow3 != null) this.limitsRow3.h = this;
		if(this.limitsRow5 != null) this.limitsRow5.h = this;

		((ConstraintLayout)bindings[0]).setTag((Object)null);
		this.l0(view);
		this.h0();
	}

	@Override public final void d0() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}

		// No null check here, so all five rows must exist.
		this.limitsRow2.e0();
		this.limitsRow3.e0();
		this.limitsRow4.e0();
		this.limitsRow5.e0();
		this.limitsRow6.e0();
	}

	@Override public final boolean g0() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) return true;
		}

		// Reports dirty when any included row is dirty, even if this binding's own flags are zero.
		return this.limitsRow2.g0() || this.limitsRow3.g0() || this.limitsRow4.g0() || this.limitsRow5.g0() || this.limitsRow6.g0();
	}

	@Override public final void h0() {
		synchronized(this) {
			// Rows are reset before k0, so the whole tree reads dirty until d0.
			this.dirtyFlags = 32L;
		}

		this.limitsRow2.h0();
		this.limitsRow3.h0();
		this.limitsRow4.h0();
		this.limitsRow5.h0();
		this.limitsRow6.h0();
		this.k0();
	}
}
