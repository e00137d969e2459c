package app.coroutines;

import app.dispatch.DefaultScheduler;

/** kotlinx.coroutines' {@code Dispatchers} under a bare name. */
public final class Dispatchers {
    public static final DefaultScheduler DEFAULT = DefaultScheduler.INSTANCE;

    private Dispatchers() {
    }
}
