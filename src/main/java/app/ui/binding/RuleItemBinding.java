/*
 * Binding for one rule row that passes its four views straight to the base class. It keeps a
 * single dirty flag under the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

public final class RuleItemBinding extends RuleBaseBinding {
	/**
	 * Maps the operation, directory and pattern view ids to slots 1, 2 and 3.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.rule_operation, 1);
		sViewsWithIds.put(R.id.rule_directory, 2);
		sViewsWithIds.put(R.id.rule_pattern, 3);
	}

	public long mDirtyFlags;

	public RuleItemBinding(DataBindingComponent bindingComponent, View view, LinearLayout rowContainer, TextView ruleDirectory, ImageView ruleOperation, TextView rulePattern) {
		super(bindingComponent, view, rowContainer, ruleDirectory, ruleOperation, rulePattern);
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
			// hasPendingBindings reports true from here until executeBindings clears the flag.
			this.mDirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
