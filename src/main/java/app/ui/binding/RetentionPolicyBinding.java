/*
 * Binding for a retention policy form that nests a duration input binding. Its own flag and the
 * nested binding move together. invalidateAll sets the flag to 2 and resets the nested binding
 * before requesting a rebind. executeBindings clears the flag and then runs the nested one.
 * hasPendingBindings checks the flag first, then asks the nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

public final class RetentionPolicyBinding extends RetentionInputBaseBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		String[] layouts = new String[]{"input_duration"};
		// The duration layout is included under slot 1 and lands in slot 2. The type and versions
		// inputs take slots 3 and 4, five slots in all.
		sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.input_duration});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.retention_policy_type, 3);
		sViewsWithIds.put(R.id.retention_policy_versions, 4);
	}

	public long mDirtyFlags;

	public RetentionPolicyBinding(DataBindingComponent bindingComponent, View view, InputValueBaseBinding duration, LinearLayout inputsContainer, TextInputLayout retentionPolicyType, TextInputLayout retentionPolicyVersions) {
		super(bindingComponent, view, duration, inputsContainer, retentionPolicyType, retentionPolicyVersions);
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.mDirtyFlags = 0L;
		}

		// The nested binding is cleared together with this one, so hasPendingBindings can return false afterwards.
		this.duration.executeBindingsInternal();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.mDirtyFlags != 0L) return true;
		}

		return this.duration.hasPendingBindings();
	}

	@Override public final void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 2L;
		}

		// The nested binding is reset before requestRebind runs on this one.
		this.duration.invalidateAll();
		this.requestRebind();
	}
}
