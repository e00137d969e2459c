package x6;

/** Stand-in for kotlin-reflect's {@code ClassifierDescriptorWithTypeParameters} under its scrambled name. */
public interface i extends descriptors.ClassifierDescriptor {
}
