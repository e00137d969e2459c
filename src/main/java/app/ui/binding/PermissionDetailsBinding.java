package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

/**
 * The id map puts the granted, container, info and details views at slots 1 to 4. Its own state is
 * one dirty bit.
 */
public final class PermissionDetailsBinding extends ContainerBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.permission_granted, 1);
		viewIds.put(R.id.permission_details_container, 2);
		viewIds.put(R.id.permission_info, 3);
		viewIds.put(R.id.permission_details, 4);
	}

	public long dirtyFlags;

	public PermissionDetailsBinding(DataBindingComponent bindingComponent, View view, ViewGroup viewGroup) {
		super(bindingComponent, view, viewGroup);
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override public final void invalidateAll() {
		synchronized(this) {
			// The flag stays nonzero, so g0 returns true until d0 runs.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
