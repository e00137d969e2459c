/*
 * Binding for one stage row that hands its views to SingleLayoutBinding. All reads and writes of
 * its one dirty flag happen under the instance lock, and a rebind is requested only after that
 * lock is released.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

public final class StageItemBinding extends SingleLayoutBinding {
	/**
	 * Maps the stage name, info and progress view ids to slots 1, 2 and 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.stage_name, 1);
		sViewsWithIds.put(R.id.stage_info, 2);
		sViewsWithIds.put(R.id.stage_progress, 3);
	}

	public long mDirtyFlags;

	public StageItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout container) {
		super(bindingComponent, root, container);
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
			// hasPendingBindings keeps returning true from here until executeBindings zeroes the flags.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
