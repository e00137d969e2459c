/*
 * Abstract base binding for a screen with a list, an empty-list label and a floating add button.
 * It only stores the three views it is given and declares no observed fields, so subclasses add
 * the dirty-flag handling.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final RecyclerView list;
    public final TextView listEmpty;

    public FabRecyclerBinding(final DataBindingComponent bindingComponent, final View root, final FloatingActionButton addButton, final RecyclerView list, final TextView listEmpty) {
        super(bindingComponent, root, 0);
        this.addButton = addButton;
        this.list = list;
        this.listEmpty = listEmpty;
    }
}
