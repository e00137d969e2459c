package o6;

import kotlin.reflect.KClass;

/** Stand-in for kotlin's {@code KClass} under its scrambled name: a holder of the real one. */
public final class d_2 {
    public final KClass<?> kClass;

    public d_2(KClass<?> kClass) {
        this.kClass = kClass;
    }
}
