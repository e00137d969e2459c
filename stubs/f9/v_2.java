package f9;

import kotlinx.coroutines.CoroutineStart;

/** Stand-in for kotlinx.coroutines' {@code CoroutineStart} under its scrambled name. */
public final class v_2 {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private v_2() {
    }
}
