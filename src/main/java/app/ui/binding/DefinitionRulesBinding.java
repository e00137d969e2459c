package app.ui.binding;

import android.view.View;

import bindings.FlagsBinding;

/**
 * The rules page of one dataset definition (fragment_definition_rules). It binds only its root.
 */
public final class DefinitionRulesBinding extends FlagsBinding {
    public DefinitionRulesBinding(View root) {
        super(root);
    }
}
