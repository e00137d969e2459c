package n6;

/** Stand-in for kotlin's {@code IntRange} under its scrambled name (its progression constructor). */
public final class c_2 extends a_2 {
    public c_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
