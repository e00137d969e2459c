package j6;

import kotlin.jvm.internal.Reflection;

/** Stand-in for kotlin's {@code Reflection} (its factory field {@code a}) under its scrambled name. */
public final class s_2 {
    public static final s_2 a = new s_2();

    /** {@code getOrCreateKotlinClass(Class)}. */
    public o6.d_2 b(Class<?> type) {
        return new o6.d_2(Reflection.getOrCreateKotlinClass(type));
    }
}
