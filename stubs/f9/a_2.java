package f9;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

/** Stand-in for kotlinx.coroutines' {@code AbstractCoroutine} under its scrambled name ({@code V} = {@code start}). */
public abstract class a_2 extends AbstractCoroutine<Object> {
    protected a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void V(CoroutineStart start, Object receiver, Function2 block) {
        start(start, receiver, block);
    }
}
