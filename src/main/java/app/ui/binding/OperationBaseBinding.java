/*
 * Stores the operation details views as final fields for layout subclasses such as
 * OperationDetailsLandBinding, which pass them straight through. The base does no lookup and binds
 * nothing. The parameter order differs from that subclass's slot order, where operationInfo is 1
 * and operationStart is 2, so each argument must be matched by name, not by slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stasis.client_android.activities.views.ExpandingListView;

/**
 * Operation details: progress texts, metadata counters, failures and stages. The container is the
 * root. Parameters come in the order of their view ids.
 */
public abstract class OperationBaseBinding extends ViewDataBinding {
    public final TextView operationCompleted;
    public final TextView operationDetails;
    /**
     * OperationDetailsLandBinding's id map has no entry for this view, so its caller must supply
     * it apart from the mapped slots.
     */
    public final LinearLayout container;
    public final LinearLayout operationFailures;
    /**
     * Failures and stages each come as a LinearLayout section plus an ExpandingListView list. In
     * the landscape map these are slots 8 and 9, and 10 and 11.
     */
    public final ExpandingListView operationFailuresList;
    public final TextView operationInfo;
    public final LinearLayout operationMetadata;
    public final TextView operationMetadataCollected;
    public final TextView operationMetadataPushed;
    public final TextView operationNoProgress;
    public final LinearLayout operationStages;
    public final ExpandingListView operationStagesList;
    public final TextView operationStart;

    public OperationBaseBinding(DataBindingComponent bindingComponent, View root, TextView operationCompleted,
            TextView operationDetails, LinearLayout container, LinearLayout operationFailures,
            ExpandingListView operationFailuresList, TextView operationInfo, LinearLayout operationMetadata,
            TextView operationMetadataCollected, TextView operationMetadataPushed, TextView operationNoProgress,
            LinearLayout operationStages, ExpandingListView operationStagesList, TextView operationStart) {
        // 0 declares no observed local fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.operationCompleted = operationCompleted;
        this.operationDetails = operationDetails;
        this.container = container;
        this.operationFailures = operationFailures;
        this.operationFailuresList = operationFailuresList;
        this.operationInfo = operationInfo;
        this.operationMetadata = operationMetadata;
        this.operationMetadataCollected = operationMetadataCollected;
        this.operationMetadataPushed = operationMetadataPushed;
        this.operationNoProgress = operationNoProgress;
        this.operationStages = operationStages;
        this.operationStagesList = operationStagesList;
        this.operationStart = operationStart;
    }
}
