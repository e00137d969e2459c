package reflectjava;

/** Stand-in for kotlin-reflect's {@code JavaAnnotationOwner} under its bare package. */
public interface JavaAnnotationOwner {
}
