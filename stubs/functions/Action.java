package functions;

/** Stand-in for kotlin's {@code Function0} under a bare name: {@link i6.Function0}. */
public interface Action extends i6.Function0 {
}
