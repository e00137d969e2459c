package app.codec;

import app.form.FormViewModel;

/**
 * State for a suspended FormViewModel.close call, which takes only this continuation.
 */
public final class CloseContinuation extends a6.c_2 {
    public final FormViewModel service;

    public Object result;

    public int label;

    public CloseContinuation(FormViewModel formviewmodel, a6.c_2 continuation) {
        super(continuation);
        service = formviewmodel;
    }

    @Override
    public final Object r(Object obj) {
        result = obj;
        // Mark the state machine as resumed before re-entering it.
        label = label | 0x80000000;

        return this.service.close(this);
    }
}
