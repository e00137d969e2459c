/*
 * Holds the landscape operation row with the same five fields, the same constructor order and the
 * same id-to-slot map (1 to 6) as the portrait operation item. Code that fills one therefore works
 * on the other field for field. A slot or field changed in only one of the two makes them differ.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import stasis.client.android.R;

/**
 * Landscape operation in the operations list.
 */
public final class OperationItemLandBinding extends FlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView operationItemCompleted;
    public final TextView operationItemDetails;
    public final TextView operationItemInfo;
    public final LinearProgressIndicator operationItemProgress;
    public final TextView operationItemType;

    static {
        sViewsWithIds = new SparseIntArray();
        // operation_summary takes slot 1 without a field. The progress indicator is slot 6 but the
        // fourth constructor argument, so slot order and argument order do not line up.
        sViewsWithIds.put(R.id.operation_summary, 1);
        sViewsWithIds.put(R.id.operation_item_info, 2);
        sViewsWithIds.put(R.id.operation_item_type, 3);
        sViewsWithIds.put(R.id.operation_item_details, 4);
        sViewsWithIds.put(R.id.operation_item_completed, 5);
        sViewsWithIds.put(R.id.operation_item_progress, 6);
    }

    public OperationItemLandBinding(DataBindingComponent bindingComponent, View root, TextView operationItemCompleted, TextView operationItemDetails, TextView operationItemInfo, LinearProgressIndicator operationItemProgress, TextView operationItemType) {
        super(bindingComponent, root, 0);
        this.operationItemCompleted = operationItemCompleted;
        this.operationItemDetails = operationItemDetails;
        this.operationItemInfo = operationItemInfo;
        this.operationItemProgress = operationItemProgress;
        this.operationItemType = operationItemType;
    }

}
