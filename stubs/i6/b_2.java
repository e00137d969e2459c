package i6;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin's {@code Function1} under its scrambled name ({@code l} = {@code invoke}). */
public interface b_2 extends Function1<Object, Object> {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}
