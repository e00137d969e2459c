package util;

/** Stand-in for kotlin-reflect's {@code WrappedValues.ThrowableWrapper}: a failure stored in place of a value. */
public final class ThrowableWrapper {
    public final Throwable throwable;

    public ThrowableWrapper(Throwable throwable) {
        this.throwable = throwable;
    }
}
