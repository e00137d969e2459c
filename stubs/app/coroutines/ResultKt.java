package app.coroutines;

/**
 * kotlin's {@code ResultKt.throwOnFailure} (internal to Kotlin callers) under a readable name: rethrows
 * the exception a coroutine was resumed with.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
