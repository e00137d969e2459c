package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import stasis.client.android.R;

public final class RulesBinding extends PagerTabsBinding {
	public static final SparseIntArray viewIdToIndex;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.rules_pager, 1);
		viewIdToIndex.put(R.id.rules_tabs, 2);
	}
	/**
	 * Starts at -1, so g0 reports pending work until d0 sets it to 0.
	 */
	public long mDirtyFlags = -1L;

	public RulesBinding(@NonNull final View root) {
		// Three slots: the root at 0, the pager at 1 and the tabs at 2.
		Object[] bindings = x0.e_2.j0(root, 3, null, viewIdToIndex);
		super((x0.b_2) null, root, (ViewPager2) bindings[1], (TabLayout) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		l0(root);
		// The constructor ends by marking the binding dirty, after the root has been passed to l0.
		h0();
	}
	@Override
	public final void d0() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}
	@Override
	public final void h0() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		k0();
	}
	@Override
	public final boolean g0() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
}
