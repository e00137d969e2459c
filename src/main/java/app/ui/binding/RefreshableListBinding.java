/*
 * Abstract base binding for a list screen with swipe-to-refresh, an empty-list label and an
 * extended add button. It stores the four views as final fields and reports no observed fields,
 * leaving dirty-flag handling to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton addButton;
    public final RecyclerView list;
    public final TextView listEmpty;
    public final SwipeRefreshLayout refresh;

    public RefreshableListBinding(final DataBindingComponent bindingComponent, final View root, final ExtendedFloatingActionButton addButton, final RecyclerView list, final TextView listEmpty, final SwipeRefreshLayout refresh) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.list = list;
        this.listEmpty = listEmpty;
        this.refresh = refresh;
    }
}
