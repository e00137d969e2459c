package f9;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines' {@code Job.Key} holder under its scrambled name. */
public final class s_2 {
    public static final Job.Key f = Job.Key;

    private s_2() {
    }
}
