package e0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core's {@code ContextCompat} under its scrambled name. */
public final class b_2 {
    private b_2() {
    }

    /** {@code getColor(Context, id)}. */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
