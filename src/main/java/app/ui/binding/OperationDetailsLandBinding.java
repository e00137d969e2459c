/*
 * Binds the OperationDetailsLand layout in the same way as OperationDetailsBinding. The caller
 * builds all thirteen content views and the root, and OperationBaseBinding stores them. This class
 * adds a dirty flag that invalidateAll sets to 1 before requesting a rebind, executeBindings
 * resets to 0 without writing any view, and hasPendingBindings reports as non-zero. Each method
 * takes the instance lock while touching the flag, so a check on one thread sees an update made on
 * another.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

public final class OperationDetailsLandBinding extends OperationBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The same twelve ids and slots as the details binding, from info at slot 1 to no-progress
        // at slot 12; the container has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operation_info, 1);
        sViewsWithIds.put(R.id.operation_start, 2);
        sViewsWithIds.put(R.id.operation_details, 3);
        sViewsWithIds.put(R.id.operation_completed, 4);
        sViewsWithIds.put(R.id.operation_metadata, 5);
        sViewsWithIds.put(R.id.operation_metadata_collected, 6);
        sViewsWithIds.put(R.id.operation_metadata_pushed, 7);
        sViewsWithIds.put(R.id.operation_failures, 8);
        sViewsWithIds.put(R.id.operation_failures_list, 9);
        sViewsWithIds.put(R.id.operation_stages, 10);
        sViewsWithIds.put(R.id.operation_stages_list, 11);
        sViewsWithIds.put(R.id.operation_no_progress, 12);
    }

    /**
     * Defaults to 0, so hasPendingBindings reports nothing pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    /**
     * Seven parameters are TextViews and four are LinearLayouts, so arguments in the wrong order
     * still compile. Their order must follow OperationBaseBinding's exactly, or views land in the
     * wrong fields.
     */
    public OperationDetailsLandBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       TextView operationCompleted,
                                       TextView operationDetails,
                                       LinearLayout container,
                                       LinearLayout operationFailures,
                                       ExpandingListView operationFailuresList,
                                       TextView operationInfo,
                                       LinearLayout operationMetadata,
                                       TextView operationMetadataCollected,
                                       TextView operationMetadataPushed,
                                       TextView operationNoProgress,
                                       LinearLayout operationStages,
                                       ExpandingListView operationStagesList,
                                       TextView operationStart) {
        // Forwards every argument unchanged; nothing is looked up or tagged by this constructor.
        super(bindingComponent,
                root,
                operationCompleted,
                operationDetails,
                container,
                operationFailures,
                operationFailuresList,
                operationInfo,
                operationMetadata,
                operationMetadataCollected,
                operationMetadataPushed,
                operationNoProgress,
                operationStages,
                operationStagesList,
                operationStart);
    }

    /**
     * Resets the flag to 0 without touching any view. A later hasPendingBindings returns false
     * until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Checks the flag under the instance lock, pairing with the locked writes in the other two
     * methods.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Overwrites rather than ORs, so only bit 0 remains. requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
