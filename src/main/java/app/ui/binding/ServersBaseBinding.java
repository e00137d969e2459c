/*
 * Base for the servers screen, keeping its container, list, empty-state text and progress
 * indicator as final fields set once by a subclass constructor. Like the other bases, it reports
 * no observed local fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ServersBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final CircularProgressIndicator progressIndicator;

    /**
     * Parameter order is container, list, empty text, then indicator; ServersBinding feeds slots
     * 2, 3, 4 and 1 in that order.
     */
    public ServersBaseBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              LinearLayout container,
                              RecyclerView recyclerView,
                              TextView emptyText,
                              CircularProgressIndicator progressIndicator) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressIndicator = progressIndicator;
    }
}
