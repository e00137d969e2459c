package j9;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' {@code SafeCollector} under its scrambled name: {@code i_2} = collectContext. */
public final class g_2 {
    public final Context i_2;

    public g_2(CoroutineContext collectContext) {
        this.i_2 = new Context(collectContext);
    }

    /** The collecting coroutine's context; {@code S} = get. */
    public static final class Context {
        private final CoroutineContext context;

        Context(CoroutineContext context) {
            this.context = context;
        }

        public y5.f_2 S(CoroutineContext.Key<?> key) {
            return (y5.f_2) context.get(key);
        }
    }
}
