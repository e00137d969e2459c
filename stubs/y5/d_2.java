package y5;

import kotlin.coroutines.ContinuationInterceptor;

/** Stand-in for kotlin's {@code ContinuationInterceptor.Key} under its scrambled name. */
public final class d_2 {
    public static final ContinuationInterceptor.Key e = ContinuationInterceptor.Key;

    private d_2() {
    }
}
