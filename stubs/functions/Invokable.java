package functions;

/** Stand-in for kotlin's {@code Function1} under a bare name: a sub-interface of the real one. */
public interface Invokable extends kotlin.jvm.functions.Function1<Object, Object> {
}
