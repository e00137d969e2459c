package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-ins for kotlinx.coroutines' internal context and job-state helpers under a readable name:
 * {@code newCoroutineContext}'s context fold and {@code unboxState}.
 */
public final class JobSupportKt {
    private JobSupportKt() {
    }

    /** {@code foldCopies}: the appended context over the original one. */
    public static CoroutineContext foldCopies(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }

    /** {@code unboxState}: the job's completed value. */
    public static Object unboxState(Object state) {
        return state;
    }
}
