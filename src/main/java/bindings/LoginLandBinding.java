package bindings;

import android.view.View;

/**
 * The landscape login screen (fragment_login (landscape)). It binds only its root.
 */
public final class LoginLandBinding extends FlagsBinding {
    public LoginLandBinding(View root) {
        super(root);
    }
}
