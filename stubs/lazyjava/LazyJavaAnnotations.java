package lazyjava;

import reflectjava.JavaAnnotationOwner;

/**
 * Stand-in for kotlin-reflect's {@code LazyJavaAnnotations} under its bare package: the
 * annotations of an owner, resolved in a context.
 */
public final class LazyJavaAnnotations {
    public final LazyJavaResolverContext context;
    public final JavaAnnotationOwner owner;
    public final boolean areDeprecatedAnnotationsHidden;

    public LazyJavaAnnotations(LazyJavaResolverContext context, JavaAnnotationOwner owner, boolean areDeprecatedAnnotationsHidden) {
        this.context = context;
        this.owner = owner;
        this.areDeprecatedAnnotationsHidden = areDeprecatedAnnotationsHidden;
    }
}
