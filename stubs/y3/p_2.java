package y3;

/** Stand-in for an unidentified library constant under its scrambled name: the initial state of a path holder (RequestState kind 1). */
public final class p_2 {
    public static final p_2 a = new p_2();

    private p_2() {
    }
}
