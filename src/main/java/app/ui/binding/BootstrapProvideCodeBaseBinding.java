package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The subclass passes the finish button as firstButton and the previous button as lastButton. The
 * table at slot 7 holds both.
 */
public abstract class BootstrapProvideCodeBaseBinding extends ViewDataBinding {
	public final TextInputLayout inputLayout;
	public final TableLayout tableLayout;
	public final Button firstButton;
	public final CircularProgressIndicator progressIndicator;
	public final Button lastButton;

	public BootstrapProvideCodeBaseBinding(DataBindingComponent bindingComponent, View view, TextInputLayout textInputLayout, TableLayout tableLayout, Button button, CircularProgressIndicator circularProgressIndicator, Button button1) {
		super(bindingComponent, view, 0);
		inputLayout = textInputLayout;
		this.tableLayout = tableLayout;
		firstButton = button;
		progressIndicator = circularProgressIndicator;
		lastButton = button1;
	}
}
