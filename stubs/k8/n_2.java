package k8;

/** Stand-in for kotlin-reflect's {@code MemberScope.Empty} under its scrambled name. */
public final class n_2 implements o_2 {
    /** The single empty scope. */
    public static final n_2 b = new n_2();

    private n_2() {
    }
}
