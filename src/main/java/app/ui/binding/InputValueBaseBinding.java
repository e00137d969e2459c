package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Two text inputs plus a public value field. Subclasses define setValue.
 */
public abstract class InputValueBaseBinding extends ViewDataBinding {
	public static final int defaultState = 0;
	public final TextInputLayout firstInput;
	public final TextInputLayout secondInput;
	public String value;

	public InputValueBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout textInputLayout, TextInputLayout textInputLayout1) {
		super(bindingComponent, view, defaultState);
		firstInput = textInputLayout;
		secondInput = textInputLayout1;
	}

	public abstract void setValue(String value);
}
