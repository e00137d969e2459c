package app.codec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.form.FormViewModel;

import java.io.IOException;

/**
 * State for a suspended FormViewModel.read call. The resumed value goes into input, and result
 * here is an int.
 */
public final class ReadContinuation extends ContinuationImpl {
    public final FormViewModel service;
    public Object input;
    public int result;
    public int label;

    public ReadContinuation(FormViewModel service, ContinuationImpl completion) {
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
