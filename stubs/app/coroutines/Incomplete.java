package app.coroutines;

/** Stand-in for kotlinx.coroutines' internal {@code Incomplete} job state under a readable name. */
public final class Incomplete {
    public static final Incomplete INSTANCE = new Incomplete();

    private Incomplete() {
    }
}
