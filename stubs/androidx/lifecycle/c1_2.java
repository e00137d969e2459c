package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for lifecycle's view-model key holder under its scrambled name ({@code b} = {@code VIEW_MODEL_KEY}). */
public final class c1_2 {
    public static final CreationExtras.Key<String> b = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;

    private c1_2() {
    }
}
