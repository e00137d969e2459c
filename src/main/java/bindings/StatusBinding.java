/*
 * Wraps a status screen whose list view is passed in alongside the root. The id map is left empty,
 * so no view has a slot, and 0 goes to FlagsBinding as the third argument.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;
import stasis.client.android.R;

/**
 * Status screen: a list of status entries as its root.
 */
public final class StatusBinding extends FlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ListView listView;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root, ListView listView) {
        super(bindingComponent, root, 0);
        this.listView = listView;
    }

}
