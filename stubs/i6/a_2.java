package i6;

/** Kotlin's {@code Function0} under its second scrambled name: a sub-interface of the real one. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
