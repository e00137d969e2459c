package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import x0.b_2;
import x0.e_2;

/**
 * Two text inputs plus a public value field. Subclasses define setValue.
 */
public abstract class InputValueBaseBinding extends e_2 {
	public static final int defaultState = 0;
	public final TextInputLayout firstInput;
	public final TextInputLayout secondInput;
	public String value;

	public InputValueBaseBinding(b_2 bindingComponent, View view, TextInputLayout textInputLayout, TextInputLayout textInputLayout1) {
		super(bindingComponent, view, defaultState);
		firstInput = textInputLayout;
		secondInput = textInputLayout1;
	}

	public abstract void setValue(String value);
}
