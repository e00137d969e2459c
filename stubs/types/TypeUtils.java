/*
 * Wraps a type as nullable, reading its other properties from it on each call, and picks a
 * parameter's first bound whose class is not an interface, else its first.
 */
package types;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

/** Stand-in for kotlin-reflect's {@code TypeUtils} (makeNullable, representativeUpperBound) under its bare package. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** The same type, marked nullable. */
    public static types.KotlinType makeNullable(types.KotlinType type) {
        return new types.KotlinType() {
            @Override
            public FqNameUnsafe getConstructorFqName() {
                return type.getConstructorFqName();
            }

            @Override
            public boolean isMarkedNullable() {
                return true;
            }

            @Override
            public List<types.KotlinType> getArguments() {
                return type.getArguments();
            }

            @Override
            public types.TypeConstructor getConstructor() {
                return type.getConstructor();
            }
        };
    }

    /** The first bound that is a class, else the first bound. */
    public static types.KotlinType representativeUpperBound(descriptors.TypeParameterDescriptor parameter) {
        List<types.KotlinType> bounds = parameter.getUpperBounds();
        for (types.KotlinType bound : bounds) {
            descriptors.ClassifierDescriptor classifier = bound.getConstructor().descriptor();
            if (classifier instanceof descriptors.ClassDescriptor
                    && ((descriptors.ClassDescriptor) classifier).getClassKind() != descriptors.ClassKind.INTERFACE) {
                return bound;
            }
        }
        return bounds.get(0);
    }
}
