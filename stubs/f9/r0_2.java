package f9;

/** Stand-in for kotlinx.coroutines' {@code Incomplete} job state under its scrambled name. */
public final class r0_2 {
    public static final r0_2 INSTANCE = new r0_2();

    private r0_2() {
    }
}
