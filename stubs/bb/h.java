package bb;

/** Stand-in for an unidentified library constant under its scrambled name: what analytics entries are collected for (RequestState kind 8). */
public final class h {
    public static final h e = new h();

    private h() {
    }
}
