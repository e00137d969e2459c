package a6;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's {@code SuspendLambda} under a second scrambled name, with {@code r} = {@code invokeSuspend}
 * and {@code o} = {@code create}: the same class as {@link SuspendLambda}.
 */
public abstract class h extends SuspendLambda {
    @SuppressWarnings("rawtypes")
    public h(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object r(Object result);

    public abstract Continuation<Object> o(Object value, Continuation<Object> completion);

    @Override
    public final Object invokeSuspend(Object result) {
        return r(result);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation completion) {
        return o(value, (Continuation<Object>) completion);
    }
}
