package i6;

/** Kotlin's {@code Function0} under its second scrambled name: the same class as {@link Function0}. */
public interface a_2 extends Function0 {
}
