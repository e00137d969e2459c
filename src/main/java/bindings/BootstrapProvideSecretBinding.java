package bindings;

import android.view.View;

/**
 * The bootstrap step that asks for the device secret (fragment_bootstrap_provide_secret). It binds only its root.
 */
public final class BootstrapProvideSecretBinding extends FlagsBinding {
    public BootstrapProvideSecretBinding(View root) {
        super(root);
    }
}
