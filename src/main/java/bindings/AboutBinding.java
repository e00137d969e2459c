package bindings;

import android.view.View;

/**
 * The about screen (fragment_about). It binds only its root.
 */
public final class AboutBinding extends FlagsBinding {
    public AboutBinding(View root) {
        super(root);
    }
}
