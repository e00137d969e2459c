package i6;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's {@code Function2} under its scrambled name ({@code k} = {@code invoke}). */
public interface c_2 extends Function2<Object, Object, Object> {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
