package l3;

import android.graphics.Outline;
import android.graphics.Path;

/** Stand-in for material's API 30 outline helper under its scrambled name. */
public final class c_2 {
    private c_2() {
    }

    public static void a(Outline outline, Path path) {
        outline.setPath(path);
    }
}
