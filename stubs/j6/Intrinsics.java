package j6;

/** Stand-in for kotlin's {@code Intrinsics} under the second scrambled name the code gives it; the members are those of {@link j_2}. */
public final class Intrinsics extends j_2 {
    private Intrinsics() {
    }

    /** The real name of {@code e}. */
    public static void checkNotNullParameter(Object value, String name) {
        e(value, name);
    }

    /** The real name of {@code a}. */
    public static boolean areEqual(Object first, Object second) {
        return a(first, second);
    }
}
