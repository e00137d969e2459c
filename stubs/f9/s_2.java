package f9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines' {@code Job.Key} holder under its scrambled name. */
public final class s_2 {
    @SuppressWarnings("rawtypes")
    public static final CoroutineContext.Key f = Job.Key;

    private s_2() {
    }
}
