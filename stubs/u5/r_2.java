package u5;

import kotlin.Unit;

/** Stand-in for kotlin's {@code Unit} under its scrambled name. */
public final class r_2 {
    public static final Unit a = Unit.INSTANCE;

    private r_2() {
    }
}
