package i6;

/** Kotlin's {@code Function2} under its second scrambled name, with {@code k} = {@code invoke}: the same class as {@link Function2}. */
public interface c_2 extends Function2 {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
