package util;

/**
 * Stand-in for kotlin-reflect's {@code WrappedValues} (and its {@code isProcessCanceledException}):
 * {@link #NULL_VALUE} the stored null, {@link #unescapeThrowable} rethrows a stored failure.
 */
public final class WrappedValues {
    public static final Object NULL_VALUE = new Object() {
        @Override
        public String toString() {
            return "NULL_VALUE";
        }
    };

    private WrappedValues() {
    }

    public static Object unescapeThrowable(Object value) {
        if (value instanceof ThrowableWrapper) {
            final Throwable t = ((ThrowableWrapper) value).throwable;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        }
        return value;
    }

    /** Whether a failure is a cancelled computation. */
    public static boolean isProcessCanceledException(Throwable t) {
        for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("com.intellij.openapi.progress.ProcessCanceledException")) return true;
        }
        return false;
    }
}
