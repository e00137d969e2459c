package app.text;

import java.util.List;

/** Kotlin's {@code StringsKt} under a bare name: {@code split} with its defaults (no ignoring case, no limit). */
public final class StringsKt {
    private StringsKt() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
