package app.codec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.form.InputReader;

import java.io.IOException;

/**
 * State for a suspended InputReader.read call. The resumed value goes into input, and result
 * here is an int.
 */
public final class ReadContinuation extends ContinuationImpl {
    public final InputReader service;
    public Object input;
    public int result;
    public int label;

    public ReadContinuation(InputReader service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Mark the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return service.read(0, this);
    }
}
