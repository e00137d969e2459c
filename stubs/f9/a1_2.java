package f9;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines' {@code JobSupport} state updater under its scrambled name. */
public final class a1_2 {
    public static final a1_2 e = new a1_2();

    private a1_2() {
    }

    /** The job's state: {@link r0_2} while incomplete, {@link o_2} for a failure, else the value. */
    public Object get(Object job) {
        Job j = (Job) job;
        if (!j.isCompleted()) {
            return r0_2.INSTANCE;
        }
        if (j instanceof Deferred) {
            Deferred<?> d = (Deferred<?>) j;
            Throwable cause = d.getCompletionExceptionOrNull();
            return cause != null ? new o_2(cause) : d.getCompleted();
        }
        return kotlin.Unit.INSTANCE;
    }
}
