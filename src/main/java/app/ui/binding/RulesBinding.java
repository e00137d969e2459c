package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import stasis.client.android.R;

public final class RulesBinding extends PagerTabsBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rules_pager, 1);
		sViewsWithIds.put(R.id.rules_tabs, 2);
	}
	/**
	 * Starts at -1, so hasPendingBindings reports pending work until executeBindings sets it to 0.
	 */
	public long mDirtyFlags = -1L;

	public RulesBinding(@NonNull final View root) {
		// Three slots: the root at 0, the pager at 1 and the tabs at 2.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
	}

	private RulesBinding(final View root, final Object[] bindings) {
		super(null, root, (ViewPager2) bindings[1], (TabLayout) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		// The constructor ends by marking the binding dirty, after the root has been passed to setRootTag.
		invalidateAll();
	}
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
