package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

import app.coroutines.SuspendBlock;

/**
 * Stand-in for the kotlinx.coroutines/Room suspend lambda that joins the job it holds (kind 12), which R8
 * merged under a scrambled name.
 */
public final class JoinJobBlock extends SuspendBlock implements Function2<Object, Object, Object> {
    private final Object job;
    private int label;

    public JoinJobBlock(Object job, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.job = job;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((JoinJobBlock) createBody(scope, (Continuation<Object>) completion)).invokeBody(Unit.INSTANCE);
    }

    @Override
    public Continuation<Object> createBody(Object value, Continuation<Object> completion) {
        return new JoinJobBlock(job, completion, 12);
    }

    @Override
    public Object invokeBody(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            @SuppressWarnings("unchecked")
            Object state = ((Job) job).join((Continuation<? super Unit>) (Continuation<?>) this);
            if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return state;
            }
        }
        return Unit.INSTANCE;
    }
}
