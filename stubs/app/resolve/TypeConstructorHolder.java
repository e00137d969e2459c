package app.resolve;

import app.descriptors.ClassifierType;

/** Stand-in for kotlin-reflect's lookup of a classifier's original (projected) descriptor. */
public interface TypeConstructorHolder {
    Object getOriginal(ClassifierType classifier);
}
