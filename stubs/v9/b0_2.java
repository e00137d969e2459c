package v9;

/** Stand-in for OkHttp's HTTP/2 {@code Settings} under its scrambled name: {@code b} = merge, {@code a} = initial window size. */
public final class b0_2 {
    private static final int INITIAL_WINDOW_SIZE = 7;
    private static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;
    private final int[] values = new int[10];
    private int set;

    public void b(b0_2 other) {
        for (int i = 0; i < values.length; i++) {
            if ((other.set & (1 << i)) != 0) {
                values[i] = other.values[i];
                set |= 1 << i;
            }
        }
    }

    public int a() {
        return (set & (1 << INITIAL_WINDOW_SIZE)) != 0 ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }
}
