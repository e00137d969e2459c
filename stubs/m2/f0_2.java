package m2;

import android.view.ViewGroup;

/** Stand-in for androidx.transition's API 29 ViewGroup helper under its scrambled name. */
public final class f0_2 {
    private f0_2() {
    }

    /** {@code suppressLayout(group, suppress)}. */
    public static void b(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
