package androidx.lifecycle;

/** Stand-in for lifecycle's {@code Lifecycle.State} under its scrambled name: a mirror of the real enum. */
public enum o_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
