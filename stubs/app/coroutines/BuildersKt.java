package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' {@code launch} and {@code Job()} under a bare name, in the compiled defaults-mask form. */
public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job createJob() {
        return JobKt.Job(null);
    }

    /** {@code scope.launch(context, block)}; the mask's bit 1 leaves the context at its default. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        @SuppressWarnings("unchecked")
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> b =
                (Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block;
        return kotlinx.coroutines.BuildersKt.launch(scope, (defaults & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, b);
    }
}
