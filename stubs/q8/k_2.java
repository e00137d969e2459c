package q8;

/**
 * Stand-in for kotlin-reflect's {@code LockBasedStorageManager} under its scrambled name: {@code a} the
 * lock, {@code b} the exception handling strategy, {@code e} = sanitizeStackTrace, {@code d} = recursionDetectedDefault.
 */
public class k_2 {
    public final m_2 a = new m_2();
    public final a_2 b = new a_2();

    public static <T extends Throwable> T e(T throwable) {
        return throwable;
    }

    public d3.c_2 d(Object input, String source) {
        throw e(new AssertionError("Recursion detected " + source + " on input: " + input + " under " + this));
    }
}
