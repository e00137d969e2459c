/*
 * Base for single-container layouts, keeping the caller's LinearLayout as the container field and
 * telling ViewDataBinding that it observes no local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class SingleLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public SingleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
                               LinearLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.container = contentLayout;
    }
}
