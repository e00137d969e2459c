package app.ui.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BootstrapProvideInputBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputLayout inputLayout;

    public final Button firstButton;

    public final Button secondButton;

    public BootstrapProvideInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root,
                                        TextInputLayout inputLayout,
                                        Button firstButton,
                                        Button secondButton) {
        super(bindingComponent, root, 0);
        this.inputLayout = inputLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
