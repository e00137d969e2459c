/*
 * Base for layouts with a RecyclerView and an empty-state TextView. It stores both as final fields
 * that subclasses such as OperationsListBinding fill in one constructor call. No local fields are
 * observed, so the base gets 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAndEmptyBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public RecyclerAndEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root,
                                   RecyclerView recyclerView,
                                   TextView emptyText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
