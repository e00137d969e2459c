package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

/** Stand-in for lifecycle's {@code Transformations} under its scrambled name, with {@code g} = {@code switchMap}. */
public final class s0_2 {
    private s0_2() {
    }

    public static <X, Y> LiveData<Y> g(LiveData<X> source, Function1<X, LiveData<Y>> transform) {
        return Transformations.switchMap(source, transform);
    }
}
