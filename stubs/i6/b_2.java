package i6;

/** Kotlin's {@code Function1} under its second scrambled name, with {@code l} = {@code invoke}: a sub-interface of the real one. */
public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}
