package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;
import x0.e_2;

/**
 * Binds a layout with a container at slot 1 holding five included limits rows at slots 2 to 6, and
 * eight views found by id at slots 7 to 14.
 */
public final class DeviceInfoBinding extends DeviceInfoBindingBase {
	public static final uc.h includedLayouts;
	public static final SparseIntArray viewIds;

	static {
		includedLayouts = new uc.h(15);
		String[] layouts = new String[]{"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"};
		includedLayouts.o(1, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row}, layouts);
		viewIds = new SparseIntArray();
		viewIds.put(R.id.device_loading_in_progress, 7);
		viewIds.put(R.id.device_container, 8);
		viewIds.put(R.id.device_info, 9);
		viewIds.put(R.id.device_name, 10);
		viewIds.put(R.id.device_limits_none, 11);
		viewIds.put(R.id.device_node, 12);
		viewIds.put(R.id.device_created, 13);
		viewIds.put(R.id.device_updated, 14);
	}

	public long dirtyFlags;

	public DeviceInfoBinding(View view) {
		this(view, e_2.j0(view, 15, includedLayouts, viewIds));
	}

	// bindings holds the layout's views in the slots given by viewIds and includedLayouts
	private DeviceInfoBinding(View view, Object[] bindings) {
		super(null, view, (View)bindings[8], (TextView)bindings[13], (TextView)bindings[9], (LinearLayout)bindings[1], (LimitsRowBinding)bindings[2], (LimitsRowBinding)bindings[6], (LimitsRowBinding)bindings[4], (LimitsRowBinding)bindings[3], (LimitsRowBinding)bindings[5], (TextView)bindings[11], (CircularProgressIndicator)bindings[7], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[14]);
		// -1 sets every bit. h0 at the end of the constructor then replaces the value with 32.
		this.dirtyFlags = -1L;
		this.rootView.setTag((Object)null);
		// Each row present gets this binding in its h field. The checks let the constructor run
		// when a row is missing.
		if(this.limitsRow2 != null) this.limitsRow2.h = this;
		if(this.limitsRow6 != null) this.limitsRow6.h = this;
		if(this.limitsRow4 != null) this.limitsRow4.h = this;
		if(this.limitsRow3 != null) this.limitsRow3.h = this;
		if(this.limitsRow5 != null) this.limitsRow5.h = this;

		((RelativeLayout)bindings[0]).setTag((Object)null);
		this.l0(view);
		this.h0();
	}

	@Override public final void d0() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}

		// Unlike the constructor, this does not check for null, so all five rows must be non-null
		// here.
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

		// A clean parent still reports dirty if any row is dirty. Checking stops at the first
		// dirty row.
		return this.limitsRow2.g0() || this.limitsRow3.g0() || this.limitsRow4.g0() || this.limitsRow5.g0() || this.limitsRow6.g0();
	}

	@Override public final void h0() {
		synchronized(this) {
			// Rows are reset before k0 runs, so g0 stays true until d0 clears both this binding
			// and every row.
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
