package i6;

/** Stand-in for kotlin's {@code Function2} under its scrambled name. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
