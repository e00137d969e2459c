package app.collections;

import java.util.List;

/** Kotlin's empty list ({@code kotlin.collections.EmptyList}) under a bare name. */
public final class EmptyLists {
    public static final List<Object> LIST = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
