package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;
import x0.b_2;

/**
 * The id map places the stage name, info and progress views at slots 1 to 3, and the state is a
 * single dirty bit.
 */
public final class StageItemBinding extends SingleLayoutBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.stage_name, 1);
		viewIds.put(R.id.stage_info, 2);
		viewIds.put(R.id.stage_progress, 3);
	}

	public long dirtyFlags;

	public StageItemBinding(b_2 bindingComponent, View view, LinearLayout linearLayout) {
		super(bindingComponent, view, linearLayout);
	}

	@Override public final void d0() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override public final boolean g0() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override public final void h0() {
		synchronized(this) {
			// g0 keeps returning true from here until d0 zeroes the flags.
			this.dirtyFlags = 1L;
		}

		this.k0();
	}
}
