package o9;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import java.util.List;

import kotlin.ResultKt;

/**
 * Stand-in for static helpers that R8 merged under this scrambled name: kotlin's {@code ResultKt}
 * and kotlin-reflect's {@code TypeUtils}.
 */
public final class p_2 {
    private p_2() {
    }

    /** {@code throwOnFailure}: rethrows the exception a coroutine was resumed with. */
    public static void O(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** {@code makeNullable}: the same type, marked nullable. */
    public static types.KotlinType F(types.KotlinType type) {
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

    /** {@code representativeUpperBound}: the first bound that is a class, else the first bound. */
    public static types.KotlinType z(descriptors.TypeParameterDescriptor parameter) {
        List<types.KotlinType> bounds = parameter.getUpperBounds();
        for (types.KotlinType bound : bounds) {
            descriptors.ClassifierDescriptor classifier = bound.getConstructor().h();
            if (classifier instanceof descriptors.ClassDescriptor
                    && ((descriptors.ClassDescriptor) classifier).getClassKind() != descriptors.ClassKind.INTERFACE) {
                return bound;
            }
        }
        return bounds.get(0);
    }
}
