package i6;

/** Kotlin's {@code Function1} under its second scrambled name, with {@code l} = {@code invoke}: the same class as {@link Function1}. */
public interface b_2 extends Function1 {
    Object l(Object p1);

    @Override
    default Object invoke(Object p1) {
        return l(p1);
    }
}
