package reflectjava;

import java.lang.reflect.Method;

/** Stand-in for kotlin-reflect's {@code Java16SealedRecordLoader} under its bare package: its cache. */
public final class Java16SealedRecordLoader {
    private Java16SealedRecordLoader() {
    }

    /**
     * The reflective {@code Class} methods isSealed, getPermittedSubclasses, isRecord and
     * getRecordComponents, each null where the runtime lacks it.
     */
    public static final class Cache {
        public final Method isSealed;
        public final Method getPermittedSubclasses;
        public final Method isRecord;
        public final Method getRecordComponents;

        public Cache(Method isSealed, Method getPermittedSubclasses, Method isRecord, Method getRecordComponents) {
            this.isSealed = isSealed;
            this.getPermittedSubclasses = getPermittedSubclasses;
            this.isRecord = isRecord;
            this.getRecordComponents = getRecordComponents;
        }
    }
}
