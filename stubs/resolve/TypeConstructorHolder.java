package resolve;

import descriptors.ClassifierType;

/** Stand-in for kotlin-reflect's lookup of a classifier's original (projected) descriptor. */
public interface TypeConstructorHolder {
    Object getOriginal(ClassifierType classifier);
}
