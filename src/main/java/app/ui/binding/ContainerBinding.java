/*
 * Abstract base binding that holds one ViewGroup given at construction and passes zero observed
 * fields to ViewDataBinding; subclasses add the dirty-flag handling.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final ViewGroup container;

    public ContainerBinding(final DataBindingComponent bindingComponent, final View root, final ViewGroup container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
