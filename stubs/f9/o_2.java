package f9;

/** Stand-in for kotlinx.coroutines' {@code CompletedExceptionally} job state under its scrambled name. */
public final class o_2 {
    /** The cause. */
    public final Throwable a;

    public o_2(Throwable cause) {
        this.a = cause;
    }
}
