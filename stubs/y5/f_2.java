package y5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin's {@code CoroutineContext.Element} under its scrambled name, keyed by {@link g_2}. */
public interface f_2 extends CoroutineContext.Element {
    @Override
    g_2 getKey();
}
