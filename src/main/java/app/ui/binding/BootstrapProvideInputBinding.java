/*
 * Shared base for the bootstrap input screens, holding the input field layout and the next and
 * previous buttons that subclasses pick out of their mapped views. It observes no local fields, so
 * the base constructor gets a count of 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BootstrapProvideInputBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputLayout inputLayout;

    public final Button nextButton;

    public final Button previousButton;

    public BootstrapProvideInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root,
                                        TextInputLayout inputLayout,
                                        Button nextButton,
                                        Button previousButton) {
        super(bindingComponent, root, 0);
        this.inputLayout = inputLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }
}
