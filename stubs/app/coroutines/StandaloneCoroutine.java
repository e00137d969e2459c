package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Stand-in for kotlinx.coroutines' private {@code StandaloneCoroutine} under a readable name: a coroutine
 * of its own, started with {@code start(start, receiver, block)}.
 */
public final class StandaloneCoroutine extends AbstractCoroutine<Object> {
    public StandaloneCoroutine(CoroutineContext parentContext, boolean active, int kind) {
        super(parentContext, true, active);
    }
}
