package m4;

/** Stand-in for an R8 outline of generated hashCode code: adds a long's hash to a running hash. */
public final class a_2 {
    private a_2() {
    }

    public static int e(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
