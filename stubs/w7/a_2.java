package w7;

/** Stand-in for kotlin-reflect's {@code BuiltInsBinaryVersion} under its scrambled name. */
public final class a_2 extends x7.a_2 {
    /** {@code INSTANCE}: the format version this reader understands. */
    public static final a_2 f = new a_2(1, 0, 7);

    public a_2(int... numbers) {
        super(numbers);
    }
}
