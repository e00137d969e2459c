package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A rule row with a container, title, icon and detail view, stored unchanged. defaultFlags, 0,
 * goes straight to the ViewDataBinding constructor.
 */
public abstract class RuleBaseBinding extends ViewDataBinding {
	public static final int defaultFlags = 0;
	public final LinearLayout rowContainer;
	public final TextView titleView;
	public final ImageView iconView;
	public final TextView detailView;

	public RuleBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView1) {
		super(bindingComponent, view, defaultFlags);
		rowContainer = linearLayout;
		titleView = textView;
		iconView = imageView;
		detailView = textView1;
	}
}
