package j6;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin's {@code Intrinsics} under its scrambled name. */
public class j_2 {
    protected j_2() {
    }

    /** {@code areEqual}. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** {@code checkNotNullExpressionValue}. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** {@code checkNotNullParameter}. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
