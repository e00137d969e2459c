package functions;

/** Stand-in for kotlin's {@code Function0} under a bare name: a sub-interface of the real one. */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
