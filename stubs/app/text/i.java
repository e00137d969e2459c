package app.text;

import kotlin.text.StringsKt;

/** Stand-in for kotlin's {@code StringsKt} (kotlin.text) under its scrambled name. */
public final class i {
    private i() {
    }

    /** {@code CharSequence.contains(Char)}. */
    public static boolean g0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
