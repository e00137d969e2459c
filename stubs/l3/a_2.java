package l3;

import android.graphics.Outline;
import android.graphics.Path;

/** Stand-in for material's API 21 outline helper under its scrambled name. */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("deprecation")
    public static void a(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
