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

    /** {@code CharSequence.indexOf(String, startIndex)}; the int is the default-arguments mask. */
    public static int m0(CharSequence text, String string, int startIndex, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, false);
    }

    /** {@code CharSequence.indexOfAny(CharArray, startIndex, ignoreCase)}. */
    public static int n0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** {@code regionMatchesImpl}: whether {@code length} chars of both sequences match from their offsets. */
    public static boolean s0(CharSequence self, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(self, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
