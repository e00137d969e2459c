package a6;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin's {@code SuspendLambda} (the base of compiled suspend lambdas) under its scrambled name. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
