package i6;

/** Kotlin's {@code Function2} under its second scrambled name, with {@code k} = {@code invoke}: a sub-interface of the real one. */
public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
