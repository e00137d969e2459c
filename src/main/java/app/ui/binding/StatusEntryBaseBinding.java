package app.ui.binding;

import android.view.View;

/**
 * Unlike the other bases, this takes an untyped component and forwards localeFieldId instead of 0.
 */
public abstract class StatusEntryBaseBinding extends androidx.databinding.ViewDataBinding {

    public StatusEntryBaseBinding(Object bindingComponent,
                                  View root,
                                  int localeFieldId) {
        super(bindingComponent, root, localeFieldId);
    }
}
