package r7;

/** Stand-in for kotlin-reflect's {@code JavaAnnotationOwner} under its scrambled name. */
public interface b_2 {
}
