/*
 * Binds the bootstrap intro layout. The public constructor collects the layout's views into a
 * five-slot array, hands the next button to the base class and marks the binding dirty. The dirty
 * state is one long guarded by the instance lock. invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

public final class BootstrapIntroBinding extends BootstrapBindingBase {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.logo, 1);
		sViewsWithIds.put(R.id.guideline, 2);
		sViewsWithIds.put(R.id.bootstrap_intro_container, 3);
		sViewsWithIds.put(R.id.bootstrap_intro_next_button, 4);
	}

	public long mDirtyFlags;

	public BootstrapIntroBinding(View view) {
		// Slot 0 holds the root ConstraintLayout and slots 1 to 4 come from sViewsWithIds. The
		// next button id maps to 4, so the array needs five entries and bindings[4] is that
		// Button.
		this(view, ViewDataBinding.mapBindings(view, 5, null, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds
	private BootstrapIntroBinding(View view, Object[] bindings) {
		super(null, view, (Button)bindings[4]);
		// -1 sets every bit, and the invalidateAll call below narrows it to 1.
		this.mDirtyFlags = -1L;
		((ConstraintLayout)bindings[0]).setTag(null);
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
