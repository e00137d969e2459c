package app.codec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.form.InputReader;

/**
 * State for a suspended InputReader.close call, which takes only this continuation.
 */
public final class CloseContinuation extends ContinuationImpl {
    public final InputReader service;

    public Object result;

    public int label;

    public CloseContinuation(InputReader reader, ContinuationImpl continuation) {
        super(continuation);
        service = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Mark the state machine as resumed before re-entering it.
        label = label | Integer.MIN_VALUE;

        return this.service.close(this);
    }
}
