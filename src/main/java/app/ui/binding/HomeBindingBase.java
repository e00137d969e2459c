/*
 * Stores the home screen's views as final fields for layout subclasses such as HomeLandBinding,
 * which map ids to slots and choose which slot feeds each parameter. Each card has a container, a
 * progress indicator and a no-data text. Nothing is bound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Home screen: the last backup card (lastBackupContainer), the last operation card and the start
 * button. swipeRefresh is null in layouts without it.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    /**
     * In HomeLandBinding these come from the dataset entry details info and title views, at slots
     * 6 and 5. Note the reversed order against the parameters.
     */
    public final TextView infoText;
    public final TextView titleText;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * HomeLandBinding feeds this from the inner last_backup_container at slot 4. The wrapper at
     * slot 1 gets no field, and the same holds for the last operation views at 11 and 8.
     */
    public final LinearLayout lastBackupContainer;
    public final CircularProgressIndicator lastBackupInProgress;
    public final TextView lastBackupNoData;
    public final LinearLayout lastOperationContainer;
    public final CircularProgressIndicator lastOperationInProgress;
    public final TextView lastOperationNoData;
    public final TextView operationCompleted;
    public final TextView operationDetails;
    public final TextView operationInfo;
    public final ExtendedFloatingActionButton startBackup;

    public HomeBindingBase(DataBindingComponent bindingComponent, View root, TextView infoText, TextView titleText,
            SwipeRefreshLayout swipeRefresh, LinearLayout lastBackupContainer, CircularProgressIndicator lastBackupInProgress,
            TextView lastBackupNoData, LinearLayout lastOperationContainer,
            CircularProgressIndicator lastOperationInProgress, TextView lastOperationNoData,
            TextView operationCompleted, TextView operationDetails, TextView operationInfo,
            ExtendedFloatingActionButton startBackup) {
        // 0 declares no observed local fields to ViewDataBinding, so dirty state lives only in the
        // subclasses' own flags.
        super(bindingComponent, root, 0);
        this.infoText = infoText;
        this.titleText = titleText;
        this.swipeRefresh = swipeRefresh;
        this.lastBackupContainer = lastBackupContainer;
        this.lastBackupInProgress = lastBackupInProgress;
        this.lastBackupNoData = lastBackupNoData;
        this.lastOperationContainer = lastOperationContainer;
        this.lastOperationInProgress = lastOperationInProgress;
        this.lastOperationNoData = lastOperationNoData;
        this.operationCompleted = operationCompleted;
        this.operationDetails = operationDetails;
        this.operationInfo = operationInfo;
        this.startBackup = startBackup;
    }
}
