package q8;

/** Stand-in for kotlin-reflect's {@code ExceptionHandlingStrategy} under its scrambled name: rethrows as it is. */
public final class a_2 {
}
