/*
 * Holds the views of the code-entry bootstrap step as final public fields, each set once in the
 * constructor from whatever the subclass passes, with no null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The subclass passes the finish button before the previous button. The
 * table at slot 7 holds both.
 */
public abstract class BootstrapProvideCodeBaseBinding extends ViewDataBinding {
	public final TextInputLayout inputLayout;
	public final TableLayout buttonsContainer;
	public final Button finishButton;
	public final CircularProgressIndicator progressIndicator;
	public final Button previousButton;

	public BootstrapProvideCodeBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout inputLayout, TableLayout buttonsContainer, Button finishButton, CircularProgressIndicator progressIndicator, Button previousButton) {
		// The 0 goes to ViewDataBinding as its local field count, so this binding declares no
		// observable fields of its own.
		super(bindingComponent, view, 0);
		this.inputLayout = inputLayout;
		this.buttonsContainer = buttonsContainer;
		this.finishButton = finishButton;
		this.progressIndicator = progressIndicator;
		this.previousButton = previousButton;
	}
}
