package b1;

/** Stand-in for R8 outlines of generated hashCode code: add a value's hash to a running hash. */
public final class u_2 {
    private u_2() {
    }

    public static int d(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int x(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
