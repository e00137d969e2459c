package a9;

/** Stand-in for kotlin-reflect's {@code TypeMappingMode} under its scrambled name. */
public final class d_2 {
    /** {@code DEFAULT}. */
    public static final d_2 e = new d_2();

    private d_2() {
    }
}
