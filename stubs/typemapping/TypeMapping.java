package typemapping;

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Stand-in for kotlin-reflect's {@code mapToJvmType} under a bare package, over the bare-package
 * {@code types.KotlinType}.
 */
public final class TypeMapping {
    private TypeMapping() {
    }

    /**
     * A non-null primitive built-in maps to its JVM primitive, a nullable one to its wrapper,
     * kotlin.Any and kotlin.String to java/lang's, and any other class to its internal name.
     */
    public static JvmType mapToJvmType(types.KotlinType type, JvmTypeFactory factory, TypeMappingMode mode) {
        String name = type.getConstructorFqName().asString();
        for (JvmPrimitiveType primitive : JvmPrimitiveType.values()) {
            if (primitive.getPrimitiveType().getTypeFqName().asString().equals(name)) {
                return type.isMarkedNullable()
                        ? factory.createObjectType(primitive.getWrapperFqName().asString().replace('.', '/'))
                        : factory.createPrimitiveType(primitive);
            }
        }
        switch (name) {
            case "kotlin.Any":
                return factory.createObjectType("java/lang/Object");
            case "kotlin.String":
                return factory.createObjectType("java/lang/String");
            default:
                return factory.createObjectType(name.replace('.', '/'));
        }
    }
}
