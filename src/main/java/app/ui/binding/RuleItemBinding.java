package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;
import androidx.databinding.DataBindingComponent;

/**
 * The id map puts operation, directory and pattern at slots 1 to 3. Its only state is a single
 * dirty bit.
 */
public final class RuleItemBinding extends RuleBaseBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.rule_operation, 1);
		viewIds.put(R.id.rule_directory, 2);
		viewIds.put(R.id.rule_pattern, 3);
	}

	public long dirtyFlags;

	public RuleItemBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView1) {
		super(bindingComponent, view, linearLayout, textView, imageView, textView1);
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
			// g0 reports true from here until d0 clears the flag.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}
}
