package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a nested value binding, the container of the inputs and two text inputs, stored exactly as
 * passed. The third argument to the ViewDataBinding constructor is 1 here, where the other bases pass 0.
 */
public abstract class RetentionInputBaseBinding extends ViewDataBinding {
	public final InputValueBaseBinding nestedBinding;
	public final LinearLayout inputsContainer;
	public final TextInputLayout firstInput;
	public final TextInputLayout secondInput;

	public RetentionInputBaseBinding(DataBindingComponent bindingComponent, View view, InputValueBaseBinding inputValueBaseBinding, LinearLayout linearLayout, TextInputLayout textInputLayout, TextInputLayout textInputLayout1) {
		super(bindingComponent, view, 1);
		nestedBinding = inputValueBaseBinding;
		inputsContainer = linearLayout;
		firstInput = textInputLayout;
		secondInput = textInputLayout1;
	}
}
