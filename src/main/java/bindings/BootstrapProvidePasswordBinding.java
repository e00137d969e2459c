package bindings;

import android.view.View;

/**
 * The bootstrap step that asks for the password (fragment_bootstrap_provide_password). It binds only its root.
 */
public final class BootstrapProvidePasswordBinding extends FlagsBinding {
    public BootstrapProvidePasswordBinding(View root) {
        super(root);
    }
}
