package d9;

import java.util.regex.Pattern;

/** Stand-in for kotlin.text.Regex under its scrambled name; {@code e} is its compiled pattern. */
public final class g_2 {
    public final Pattern e;

    public g_2(String pattern) {
        this.e = Pattern.compile(pattern);
    }

    @Override
    public String toString() {
        return e.toString();
    }
}
