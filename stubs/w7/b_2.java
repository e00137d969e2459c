package w7;

/**
 * Stand-in for kotlin-reflect's {@code BuiltInsProtoBuf} under its scrambled name: the stand-in
 * parser reads no extensions, so there are none to register.
 */
public final class b_2 {
    private b_2() {
    }

    /** {@code registerAllExtensions(registry)}. */
    public static void a(b8.i registry) {
    }
}
