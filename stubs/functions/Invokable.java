package functions;

/** Stand-in for kotlin's {@code Function1} under a bare name: {@link i6.Function1}. */
public interface Invokable extends i6.Function1 {
}
