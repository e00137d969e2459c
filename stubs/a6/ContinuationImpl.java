package a6;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin's {@code ContinuationImpl} (the base of compiled coroutine frames) under its scrambled name. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
