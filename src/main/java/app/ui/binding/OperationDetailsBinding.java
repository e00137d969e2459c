/*
 * Wraps the operation details layout for data binding. Every view arrives already built through
 * the constructor and is stored by OperationBaseBinding, while this class keeps just the dirty
 * flag. invalidateAll writes 1 to the flag and calls requestRebind, executeBindings writes 0 and
 * updates no view, and hasPendingBindings is true exactly while the flag is non-zero. All three
 * guard the flag with the instance lock, so calls from different threads see each other's writes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

/**
 * Binding for the operation details layout. It forwards all thirteen views to OperationBaseBinding
 * and adds only mDirtyFlags.
 */
public final class OperationDetailsBinding extends OperationBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids map to slots 1 through 12; the container parameter has no entry here.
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
     * Unlike the bindings that take only a root view, this starts at 0. hasPendingBindings therefore returns false
     * until invalidateAll sets it.
     */
    public long mDirtyFlags;

    /**
     * The argument order must match OperationBaseBinding exactly. Many parameters share a type, so
     * a swap would compile silently.
     */
    public OperationDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent,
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
        // Passes the fifteen arguments through in the order received. No view is cast, checked or
        // tagged here, unlike the root-only bindings that map and tag their own views.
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
     * Only resets the flag, so views keep whatever values callers set on the public fields. Trace:
     * invalidateAll gives 1, this gives 0, and hasPendingBindings then returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings write under, so the 64-bit
     * long is never seen half written.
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
        // Replaces any existing bits with 1. requestRebind is called outside the lock.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
