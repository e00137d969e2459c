package g0;

import androidx.core.graphics.ColorUtils;

/** Stand-in for androidx.core's {@code ColorUtils} under its scrambled name. */
public final class a_2 {
    /** {@code TEMP_ARRAY}: a per-thread scratch array for colour-space conversions. */
    public static final ThreadLocal<double[]> a = new ThreadLocal<>();

    private a_2() {
    }

    /** {@code compositeColors(foreground, background)}. */
    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** {@code setAlphaComponent(color, alpha)}. */
    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
