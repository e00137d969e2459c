package p9;

/** Stand-in for OkHttp's {@code okhttp3.internal._UtilCommonKt} under its scrambled name. */
public final class d_2 {
    private d_2() {
    }

    /** {@code parseHexDigit(Char)}: the digit's value, or -1 when it is no hex digit. */
    public static int k(char c) {
        return okhttp3.internal._UtilCommonKt.parseHexDigit(c);
    }
}
