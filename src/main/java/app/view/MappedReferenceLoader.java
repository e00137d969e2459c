package app.view;

import app.mapping.ValueMapper;
import app.store.CachedReference;
import kotlin.jvm.functions.Function1;

/** The loader of a mapped reference: the parent reference's value through the transform. */
public final class MappedReferenceLoader implements Function1 {
    public final ValueMapper transform;
    public final int kind;
    public final CachedReference reference;

    public MappedReferenceLoader(ValueMapper transform, int kind, CachedReference reference) {
        this.transform = transform;
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public Object invoke(Object source) {
        // The parent refreshes itself from the same source.
        return transform.invoke(reference.require());
    }
}
