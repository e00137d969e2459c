package a6;

import kotlin.coroutines.Continuation;

/**
 * The same stand-in as {@link ContinuationImpl} (kotlin's {@code ContinuationImpl}) under its other
 * scrambled name, with {@code invokeSuspend} = {@code r}.
 */
public abstract class c_2 extends ContinuationImpl {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public c_2(Continuation completion) {
        super(completion);
    }

    /** {@code invokeSuspend}. */
    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
