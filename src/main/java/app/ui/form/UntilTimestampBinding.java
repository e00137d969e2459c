package app.ui.form;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the plain layout included for the "until" timestamp of the search and recover
 * forms.
 */
public final class UntilTimestampBinding implements ViewBinding {
    private final View rootView;

    private UntilTimestampBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static UntilTimestampBinding bind(View rootView) {
        return new UntilTimestampBinding(rootView);
    }
}
