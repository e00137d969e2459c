package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A bootstrap step with only a button to the next step.
 */
public abstract class BootstrapBindingBase extends ViewDataBinding {
    public final Button nextButton;

    public BootstrapBindingBase(DataBindingComponent bindingComponent, View root, Button nextButton) {
        super(bindingComponent, root, 0);
        this.nextButton = nextButton;
    }
}
