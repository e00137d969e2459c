package descriptors;

import java.util.Collection;

/**
 * Stand-in for kotlin-reflect's classifier descriptor and type: its type constructor's supertypes
 * and declaration, and the original descriptor.
 */
public interface ClassifierType {
    Constructor typeConstructor();

    ClassifierType original();

    /** kotlin-reflect's {@code TypeConstructor}. */
    interface Constructor {
        Collection<ClassifierType> getSupertypes();

        ClassifierType getDeclarationDescriptor();
    }
}
