package app.collections;

import java.util.List;

/** Kotlin's {@code CollectionsKt} under a second name: the members of {@link v5.k_2}, and {@code joinToString}/{@code last} by their own names. */
public final class CollectionsKt extends v5.k_2 {
    private CollectionsKt() {
    }

    /** {@code joinToString(separator, prefix, postfix, transform)} with the defaults mask of the compiled call. */
    @SuppressWarnings("rawtypes")
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // the mask's bits 0-2 and 5 mark separator, prefix, postfix and transform left at their defaults
        return B0(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, (defaults & 32) != 0 ? null : transform, defaults);
    }

    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
