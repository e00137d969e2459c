package h0;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Stand-in for androidx.core's {@code DrawableCompat} under its scrambled name. */
public final class a_2 {
    private a_2() {
    }

    /** {@code setTint(Drawable, tint)}. */
    public static void g(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }
}
