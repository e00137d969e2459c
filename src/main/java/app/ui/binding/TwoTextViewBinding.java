/*
 * Base holding two caller-supplied TextViews as serverInfo and serverLastUpdate, with no observed
 * local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Constant 0, assigned in the static block rather than inline. It is therefore not a
     * compile-time constant, and reads of it go through the class.
     */
    public static final int NONE;

    public final TextView serverInfo;

    public final TextView serverLastUpdate;

    static {
        NONE = 0;
    }

    public TwoTextViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              TextView serverInfo,
                              TextView serverLastUpdate) {
        super(bindingComponent, root, 0);
        this.serverInfo = serverInfo;
        this.serverLastUpdate = serverLastUpdate;
    }
}
