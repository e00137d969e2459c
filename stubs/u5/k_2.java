package u5;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for kotlin's {@code SynchronizedLazyImpl} (what {@code lazy {}} gives) under its scrambled name:
 * the same stand-in as {@code app.lang.LazyValue}.
 */
public final class k_2 extends app.lang.LazyValue<Object> {
    public k_2(Function0<Object> initializer) {
        super(initializer);
    }
}
