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
	public final Button finishButton;
	public final Button previousButton;
	public final TextInputLayout verifyInputLayout;

	public BootstrapSetupBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout inputLayout, Button finishButton, Button previousButton, TextInputLayout verifyInputLayout) {
		super(bindingComponent, view, 0);
		this.inputLayout = inputLayout;
		this.finishButton = finishButton;
		this.previousButton = previousButton;
		this.verifyInputLayout = verifyInputLayout;
	}
}
