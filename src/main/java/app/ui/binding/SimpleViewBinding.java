package app.ui.binding;

import android.view.View;

import x0.e_2;

/**
 * Has no views of its own. Its whole state is one dirty bit, which h0 sets and d0 clears.
 */
public final class SimpleViewBinding extends e_2 {
	public long dirtyFlags;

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
			this.dirtyFlags = 1L;
		}

		this.k0();
	}

	public SimpleViewBinding(Object bindingComponent, View view, int localFieldCount) {
		super(bindingComponent, view, localFieldCount);
	}
}
