/*
 * Stores the device-details views handed in by a layout subclass, including five LimitsRowBinding
 * objects for nested limit rows. Nothing is looked up or bound here. Each field is final and set
 * once in the constructor, so a subclass must pass every view in the declared parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Device details with five included limits rows, held by rootView.
 */
public abstract class DeviceInfoBindingBase extends ViewDataBinding {
    public final View deviceContainer;
    public final TextView deviceCreated;
    public final TextView deviceInfo;
    public final LinearLayout rootView;
    /**
     * The rows arrive as binding objects rather than views, in the order 2, 6, 4, 3, 5. A caller
     * matching them by number must follow this order, not the numeric one, since swapped rows
     * still compile.
     */
    public final LimitsRowBinding limitsRow2;
    public final LimitsRowBinding limitsRow6;
    public final LimitsRowBinding limitsRow4;
    public final LimitsRowBinding limitsRow3;
    public final LimitsRowBinding limitsRow5;
    public final TextView deviceLimitsNone;
    public final CircularProgressIndicator deviceLoadingInProgress;
    public final TextView deviceName;
    public final TextView deviceNode;
    public final TextView deviceUpdated;

    public DeviceInfoBindingBase(DataBindingComponent bindingComponent, View root, View deviceContainer,
            TextView deviceCreated, TextView deviceInfo, LinearLayout rootView, LimitsRowBinding limitsRow2,
            LimitsRowBinding limitsRow6, LimitsRowBinding limitsRow4, LimitsRowBinding limitsRow3,
            LimitsRowBinding limitsRow5, TextView deviceLimitsNone, CircularProgressIndicator deviceLoadingInProgress,
            TextView deviceName, TextView deviceNode, TextView deviceUpdated) {
        // 5 is the observed local field count given to ViewDataBinding, where the other bases here
        // pass 0. It equals the number of LimitsRowBinding rows this class holds.
        super(bindingComponent, root, 5);
        this.deviceContainer = deviceContainer;
        this.deviceCreated = deviceCreated;
        this.deviceInfo = deviceInfo;
        this.rootView = rootView;
        this.limitsRow2 = limitsRow2;
        this.limitsRow6 = limitsRow6;
        this.limitsRow4 = limitsRow4;
        this.limitsRow3 = limitsRow3;
        this.limitsRow5 = limitsRow5;
        this.deviceLimitsNone = deviceLimitsNone;
        this.deviceLoadingInProgress = deviceLoadingInProgress;
        this.deviceName = deviceName;
        this.deviceNode = deviceNode;
        this.deviceUpdated = deviceUpdated;
    }
}
