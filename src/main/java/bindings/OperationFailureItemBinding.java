/*
 * Holds the one container layout of a failure item and maps the failure info view's id to slot 1.
 * It passes 0 to FlagsBinding as the third constructor argument and overrides no binding method.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import stasis.client.android.R;

/**
 * A failure of an operation.
 */
public final class OperationFailureItemBinding extends FlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operation_failure_info, 1);
    }

    public OperationFailureItemBinding(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
