package graphics;

/**
 * Stand-in for androidx.core's {@code ColorUtils.TEMP_ARRAY}, which is private there: a
 * per-thread scratch array for colour-space conversions.
 */
public final class ColorScratch {
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorScratch() {
    }
}
