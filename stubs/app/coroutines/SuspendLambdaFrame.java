package app.coroutines;

import kotlin.coroutines.Continuation;

/**
 * kotlin's {@code SuspendLambda} (the base of compiled suspend lambdas; internal there, so Kotlin
 * can't name it) under a readable name, for the Kotlin stand-ins that extend it.
 */
public abstract class SuspendLambdaFrame extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public SuspendLambdaFrame(int arity, Continuation completion) {
        super(arity, completion);
    }
}
