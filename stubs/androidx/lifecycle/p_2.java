package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Stand-in for lifecycle-runtime-ktx's {@code LifecycleCoroutineScopeImpl} under its scrambled name: a
 * lifecycle observer that cancels the scope's job once its lifecycle is destroyed.
 */
public class p_2 implements LifecycleEventObserver, kotlinx.coroutines.CoroutineScope {
    /** The lifecycle, seen through its scrambled members. */
    public final Holder e;
    public final CoroutineContext coroutineContext;

    public p_2(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.e = new Holder(lifecycle);
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (e.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            e.lifecycle.removeObserver(this);
            Job job = coroutineContext.get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    /** {@code Lifecycle}: {@code d} = {@code currentState}, {@code a} = {@code addObserver}. */
    public static final class Holder {
        public final Lifecycle lifecycle;

        Holder(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public o_2 getD() {
            return o_2.valueOf(lifecycle.getCurrentState().name());
        }

        public void a(LifecycleObserver observer) {
            lifecycle.addObserver(observer);
        }
    }
}
