package u5;

/** Stand-in for kotlin's {@code Pair} under its scrambled name: {@code e} = first, {@code f} = second. */
public final class g_2 {
    public final Object e;
    public final Object f;

    public g_2(Object first, Object second) {
        this.e = first;
        this.f = second;
    }
}
