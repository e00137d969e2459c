package y5;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for kotlin's {@code EmptyCoroutineContext} under its scrambled name. */
public final class i {
    public static final EmptyCoroutineContext e = EmptyCoroutineContext.INSTANCE;

    private i() {
    }
}
