package app.ui.binding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BootstrapProvideInputBinding extends x0.e_2 {

    public final TextInputLayout inputLayout;

    public final Button firstButton;

    public final Button secondButton;

    public BootstrapProvideInputBinding(x0.b_2 bindingComponent,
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
