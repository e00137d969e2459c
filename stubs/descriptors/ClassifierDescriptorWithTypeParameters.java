package descriptors;

/** Stand-in for kotlin-reflect's {@code ClassifierDescriptorWithTypeParameters} under a bare package. */
public interface ClassifierDescriptorWithTypeParameters extends ClassifierDescriptor {
}
