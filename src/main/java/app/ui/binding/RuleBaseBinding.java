package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A rule row with a container, directory, operation icon and pattern view, stored unchanged.
 * LOCAL_FIELD_COUNT, 0, goes straight to the ViewDataBinding constructor.
 */
public abstract class RuleBaseBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT = 0;
	public final LinearLayout rowContainer;
	public final TextView ruleDirectory;
	public final ImageView ruleOperation;
	public final TextView rulePattern;

	public RuleBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayout rowContainer, TextView ruleDirectory, ImageView ruleOperation, TextView rulePattern) {
		super(bindingComponent, view, LOCAL_FIELD_COUNT);
		this.rowContainer = rowContainer;
		this.ruleDirectory = ruleDirectory;
		this.ruleOperation = ruleOperation;
		this.rulePattern = rulePattern;
	}
}
