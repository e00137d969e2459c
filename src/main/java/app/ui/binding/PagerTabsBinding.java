/*
 * Abstract binding base that stores a pager and its tab layout given by a concrete layout binding,
 * passing a local field count of 0 to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerTabsBinding extends androidx.databinding.ViewDataBinding {
	@NonNull public final ViewPager2 pager;
	@NonNull public final TabLayout tabs;
	
	public PagerTabsBinding (androidx.databinding.DataBindingComponent bindingComponent, View root
		, ViewPager2 pager
		, TabLayout tabs
	) {
		super(bindingComponent, root, 0);
		this.pager = pager;
		this.tabs = tabs;
	}
}
