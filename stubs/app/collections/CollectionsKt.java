package app.collections;

import java.util.List;

/** Kotlin's {@code CollectionsKt} under a second name: {@code joinToString} with the defaults mask of a compiled call, and {@code last}. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** {@code joinToString(separator, prefix, postfix, transform)} with the defaults mask of the compiled call. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // the mask's bits 0-2 and 5 mark separator, prefix, postfix and transform left at their defaults
        return kotlin.collections.CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
