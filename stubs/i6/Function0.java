package i6;

/** Stand-in for kotlin's {@code Function0} under its scrambled name. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
