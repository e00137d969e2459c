package f9;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' {@code StandaloneCoroutine} under its scrambled name. */
public final class z_2 extends a_2 {
    public z_2(CoroutineContext parentContext, boolean active, int kind) {
        super(parentContext, true, active);
    }
}
