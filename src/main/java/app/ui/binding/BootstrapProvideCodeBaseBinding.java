package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import x0.b_2;
import x0.e_2;

/**
 * The subclass passes the finish button as firstButton and the previous button as lastButton. The
 * table at slot 7 holds both.
 */
public abstract class BootstrapProvideCodeBaseBinding extends e_2 {
	public final TextInputLayout inputLayout;
	public final TableLayout tableLayout;
	public final Button firstButton;
	public final CircularProgressIndicator progressIndicator;
	public final Button lastButton;

	public BootstrapProvideCodeBaseBinding(b_2 bindingComponent, View view, TextInputLayout textInputLayout, TableLayout tableLayout, Button button, CircularProgressIndicator circularProgressIndicator, Button button1) {
		super(bindingComponent, view, 0);
		inputLayout = textInputLayout;
		this.tableLayout = tableLayout;
		firstButton = button;
		progressIndicator = circularProgressIndicator;
		lastButton = button1;
	}
}
