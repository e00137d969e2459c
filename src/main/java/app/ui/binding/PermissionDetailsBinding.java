/*
 * Binding for a permission details item that keeps one dirty flag under the instance lock. Its
 * constructor hands everything to ContainerBinding and sets no flag itself. invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

public final class PermissionDetailsBinding extends ContainerBinding {
	/**
	 * Maps the granted, container, info and details view ids to slots 1 to 4.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.permission_granted, 1);
		sViewsWithIds.put(R.id.permission_details_container, 2);
		sViewsWithIds.put(R.id.permission_info, 3);
		sViewsWithIds.put(R.id.permission_details, 4);
	}

	public long mDirtyFlags;

	public PermissionDetailsBinding(DataBindingComponent bindingComponent, View root, ViewGroup container) {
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
			// The flag stays nonzero, so hasPendingBindings returns true until executeBindings runs.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
