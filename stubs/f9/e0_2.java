package f9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines' {@code Dispatchers.Default} under its scrambled name. */
public final class e0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private e0_2() {
    }
}
