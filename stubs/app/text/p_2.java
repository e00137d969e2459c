package app.text;

/** Stand-in for kotlin's {@code String.regionMatches} (kotlin.text) under its scrambled name, parameters reordered. */
public final class p_2 {
    private p_2() {
    }

    /** {@code self.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)}. */
    public static boolean Z(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        return self.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
