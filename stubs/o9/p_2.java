package o9;

import kotlin.ResultKt;

/** Stand-in for kotlin's {@code ResultKt} under its scrambled name. */
public final class p_2 {
    private p_2() {
    }

    /** {@code throwOnFailure}: rethrows the exception a coroutine was resumed with. */
    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
