package app.ui.binding;

import android.view.View;

/**
 * Unlike the other bases, this takes an untyped component and forwards localFieldCount instead of 0.
 */
public abstract class StatusEntryBaseBinding extends androidx.databinding.ViewDataBinding {

    public StatusEntryBaseBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
