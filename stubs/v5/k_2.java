package v5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin's {@code CollectionsKt} under its scrambled name. */
public class k_2 {
    protected k_2() {
    }

    /** {@code joinToString(separator, prefix, postfix, transform)} with limit and truncation defaulted. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String B0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** {@code List.single()}. */
    @SuppressWarnings("rawtypes")
    public static Object O0(java.util.List list) {
        return CollectionsKt.single(list);
    }

    /** {@code toList()}: the items as a read-only list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static java.util.List P0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
