package bindings;

import android.view.View;

/**
 * The login screen (fragment_login). It binds only its root.
 */
public final class LoginBinding extends FlagsBinding {
    public LoginBinding(View root) {
        super(root);
    }
}
