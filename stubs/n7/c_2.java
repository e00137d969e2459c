package n7;

/**
 * Stand-in for kotlin-reflect's {@code LazyJavaAnnotations} under its scrambled name: the
 * annotations of an owner, resolved in a context.
 */
public final class c_2 {
    public final ad.p_2 context;
    public final r7.b_2 owner;
    public final boolean areDeprecatedAnnotationsHidden;

    public c_2(ad.p_2 context, r7.b_2 owner, boolean areDeprecatedAnnotationsHidden) {
        this.context = context;
        this.owner = owner;
        this.areDeprecatedAnnotationsHidden = areDeprecatedAnnotationsHidden;
    }
}
