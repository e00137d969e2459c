package y5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin's {@code CoroutineContext.Key} under its scrambled name. */
public interface g_2 extends CoroutineContext.Key<CoroutineContext.Element> {
}
