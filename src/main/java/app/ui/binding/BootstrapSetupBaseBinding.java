package app.ui.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A setup step with two text inputs and two buttons, stored unchanged. The third argument to the ViewDataBinding constructor
 * is 0.
 */
public abstract class BootstrapSetupBaseBinding extends ViewDataBinding {
	public final TextInputLayout inputLayout;
	public final Button firstButton;
	public final Button secondButton;
	public final TextInputLayout secondInputLayout;

	public BootstrapSetupBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout textInputLayout, Button button, Button button1, TextInputLayout textInputLayout1) {
		super(bindingComponent, view, 0);
		inputLayout = textInputLayout;
		firstButton = button;
		secondButton = button1;
		secondInputLayout = textInputLayout1;
	}
}
