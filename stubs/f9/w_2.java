package f9;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Stand-in for kotlinx.coroutines' builder and job helpers under their scrambled names. */
public final class w_2 {
    private w_2() {
    }

    /** A new job that holds a result ({@code CompletableDeferred()}). */
    public static CompletableDeferred<Object> a() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }

    /** {@code newCoroutineContext}: the appended context over the original one. */
    public static CoroutineContext e(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }

    /** {@code unboxState}: the job's completed value. */
    public static Object r(Object state) {
        return state;
    }

    /** {@code runBlocking(context, block)}. */
    public static Object n(CoroutineContext context, Function2<?, ?, ?> block) throws InterruptedException {
        @SuppressWarnings("unchecked")
        Function2<Object, Object, Object> b = (Function2<Object, Object, Object>) block;
        return BuildersKt.runBlocking(context, (Function2) b);
    }
}
