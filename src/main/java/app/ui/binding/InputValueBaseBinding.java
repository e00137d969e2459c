/*
 * Abstract base for a duration input with amount and unit fields. Subclasses must implement
 * setValue, and the value field starts null because nothing in this class assigns it.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputValueBaseBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT = 0;
	public final TextInputLayout durationAmount;
	public final TextInputLayout durationUnit;
	public String value;

	public InputValueBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout durationAmount, TextInputLayout durationUnit) {
		// A LOCAL_FIELD_COUNT of 0 tells ViewDataBinding that there are no observable fields to
		// track.
		super(bindingComponent, view, LOCAL_FIELD_COUNT);
		this.durationAmount = durationAmount;
		this.durationUnit = durationUnit;
	}

	public abstract void setValue(String value);
}
