package typemapping;

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

/**
 * Stand-in for kotlin-reflect's package-private {@code JvmTypeFactoryImpl} under a bare package: makes
 * kotlin-reflect's own {@code JvmType}s.
 */
public final class JvmTypeFactory {
    public static final JvmTypeFactory INSTANCE = new JvmTypeFactory();

    private JvmTypeFactory() {
    }

    public JvmType createPrimitiveType(JvmPrimitiveType type) {
        return new JvmType.Primitive(type);
    }

    public JvmType createObjectType(String internalName) {
        return new JvmType.Object(internalName);
    }
}
