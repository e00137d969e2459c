package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no views of its own. Its whole state is one dirty bit, which invalidateAll sets and executeBindings clears.
 */
public final class SimpleViewBinding extends ViewDataBinding {
	public long mDirtyFlags;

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

	public SimpleViewBinding(Object bindingComponent, View view, int localFieldCount) {
		super(bindingComponent, view, localFieldCount);
	}
}
