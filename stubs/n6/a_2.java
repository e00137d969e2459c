package n6;

import kotlin.ranges.IntProgression;

/** Stand-in for kotlin's {@code IntProgression} under its scrambled name: {@code f} = last, {@code g} = step. */
public class a_2 {
    public final int f;
    public final int g;

    public a_2(int start, int endInclusive, int step) {
        IntProgression progression = IntProgression.Companion.fromClosedRange(start, endInclusive, step);
        this.f = progression.getLast();
        this.g = progression.getStep();
    }
}
