package i6;

/** Stand-in for kotlin's {@code Function1} under its scrambled name. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
