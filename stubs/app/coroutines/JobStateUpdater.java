package app.coroutines;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Stand-in for kotlinx.coroutines' internal {@code JobSupport} state updater under a readable name: a
 * job's state as the public {@code Job} and {@code Deferred} members show it.
 */
public final class JobStateUpdater {
    public static final JobStateUpdater INSTANCE = new JobStateUpdater();

    private JobStateUpdater() {
    }

    /** The job's state: {@link Incomplete} while incomplete, {@link CompletedExceptionally} for a failure, else the value. */
    public Object get(Object job) {
        Job j = (Job) job;
        if (!j.isCompleted()) {
            return Incomplete.INSTANCE;
        }
        if (j instanceof Deferred) {
            Deferred<?> d = (Deferred<?>) j;
            Throwable cause = d.getCompletionExceptionOrNull();
            return cause != null ? new CompletedExceptionally(cause) : d.getCompleted();
        }
        return kotlin.Unit.INSTANCE;
    }
}
