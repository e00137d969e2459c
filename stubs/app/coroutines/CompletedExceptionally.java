package app.coroutines;

/** Stand-in for kotlinx.coroutines' internal {@code CompletedExceptionally} job state under a readable name. */
public final class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
