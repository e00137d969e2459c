package a9;

/**
 * Stand-in for kotlin-reflect's {@code WrappedValues} under its scrambled name: {@code a} the stored
 * null, {@code k} = unescapeThrowable, {@code i} = whether a failure is a cancelled computation.
 */
public final class m_2 {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "NULL_VALUE";
        }
    };

    private m_2() {
    }

    public static Object k(Object value) {
        if (value instanceof l_2) {
            final Throwable t = ((l_2) value).throwable;
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        }
        return value;
    }

    public static boolean i(Throwable t) {
        for (Class<?> c = t.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("com.intellij.openapi.progress.ProcessCanceledException")) return true;
        }
        return false;
    }
}
