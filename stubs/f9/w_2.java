package f9;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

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

    /** {@code launch(scope, context, start, block)} with the defaults where mask bits 1 (context) and 2 (start) are set. */
    public static Job k(CoroutineScope scope, CoroutineContext context, Function2<?, ?, ?> block, int mask) {
        @SuppressWarnings("unchecked")
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> b =
                (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block;
        return BuildersKt.launch(scope, (mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, b);
    }
}
