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
	public final InputValueBaseBinding duration;
	public final LinearLayout inputsContainer;
	public final TextInputLayout retentionPolicyType;
	public final TextInputLayout retentionPolicyVersions;

	public RetentionInputBaseBinding(DataBindingComponent bindingComponent, View view, InputValueBaseBinding duration, LinearLayout inputsContainer, TextInputLayout retentionPolicyType, TextInputLayout retentionPolicyVersions) {
		super(bindingComponent, view, 1);
		this.duration = duration;
		this.inputsContainer = inputsContainer;
		this.retentionPolicyType = retentionPolicyType;
		this.retentionPolicyVersions = retentionPolicyVersions;
	}
}
