package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One title and content row of a device's or user's limits.
 */
public abstract class LimitsRowBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView title;

    public LimitsRowBinding(DataBindingComponent bindingComponent, View root, TextView content, TextView title) {
        super(bindingComponent, root, 0);
        this.content = content;
        this.title = title;
    }
}
