package a9;

/** Stand-in for kotlin-reflect's {@code WrappedValues.ThrowableWrapper} under its scrambled name. */
public final class l_2 {
    public final Throwable throwable;

    public l_2(Throwable throwable) {
        this.throwable = throwable;
    }
}
