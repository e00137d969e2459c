/*
 * Binds the code-entry bootstrap layout by collecting its views into an eleven-slot array and
 * passing five of them to the base class in its parameter order. Dirty tracking is a single long
 * under the instance lock. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * zeroes it, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;
import androidx.databinding.ViewDataBinding;

public final class BootstrapProvideCodeBinding extends BootstrapProvideCodeBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.logo, 1);
		sViewsWithIds.put(R.id.guideline, 2);
		sViewsWithIds.put(R.id.bootstrap_provide_code_container, 3);
		sViewsWithIds.put(R.id.bootstrap_provide_code, 4);
		sViewsWithIds.put(R.id.bootstrap_provide_code_input, 5);
		sViewsWithIds.put(R.id.bootstrap_provide_code_buttons_container_wrapper, 6);
		sViewsWithIds.put(R.id.bootstrap_provide_code_buttons_container, 7);
		sViewsWithIds.put(R.id.bootstrap_provide_code_previous_button, 8);
		sViewsWithIds.put(R.id.bootstrap_provide_code_finish_button, 9);
		sViewsWithIds.put(R.id.bootstrap_provide_code_in_progress, 10);
	}

	public long mDirtyFlags;

	public BootstrapProvideCodeBinding(View view) {
		this(view, ViewDataBinding.mapBindings(view, 11, null, sViewsWithIds));
	}

	// bindings holds the layout's views in the slots given by sViewsWithIds
	private BootstrapProvideCodeBinding(View view, Object[] bindings) {
		// Each cast is tied to the slot that sViewsWithIds gives its id. For example, the finish
		// button id maps to 9 and the previous button id to 8, so bindings[9] goes before
		// bindings[8] to match the base parameters. Slots 1 to 3 and 5 to 6 are not passed on.
		super(null, view, (TextInputLayout)bindings[4], (TableLayout)bindings[7], (Button)bindings[9], (CircularProgressIndicator)bindings[10], (Button)bindings[8]);
		// -1 sets every bit, and invalidateAll below narrows it to 1.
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
