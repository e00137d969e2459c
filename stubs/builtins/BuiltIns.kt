// Stand-ins for kotlin-reflect's KotlinBuiltIns checks (u6.i under its scrambled name) and
// StandardNames.FqNames (u6.n_2) under their bare package.
package builtins

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import types.KotlinType

object BuiltinNames {
    @JvmField val UNIT = FqNameUnsafe("kotlin.Unit")
    @JvmField val ANY = FqNameUnsafe("kotlin.Any")
    @JvmField val NOTHING = FqNameUnsafe("kotlin.Nothing")
    @JvmField val target = FqName("kotlin.annotation.Target")

    /** {@code mutableCollection} (u6.n_2.K). */
    @JvmField val K = FqName("kotlin.collections.MutableCollection")
}

object BuiltIns {
    /** The built-ins' package name. */
    @JvmField val baseName: Name = Name.identifier("kotlin")

    private val primitives = setOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double")

    /** getPrimitiveType: the primitive a classifier of package kotlin stands for, else null. */
    @JvmStatic
    fun findKind(classifier: descriptors.ClassifierDescriptor): String? =
        classifier.name.asString().takeIf { it in primitives && (classifier.container as? descriptorimpl.PackageFragmentImpl)?.fqName?.toString() == baseName.asString() }

    @JvmStatic
    fun isConstructedFromGivenClass(type: KotlinType, fqName: FqNameUnsafe): Boolean = type.constructorFqName == fqName

    @JvmStatic
    fun isNothing(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.NOTHING) && !type.isMarkedNullable

    @JvmStatic
    fun isAnyOrNullableAny(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.ANY)

    /** {@code isBuiltIn}: declared in the kotlin package or one below it. */
    @JvmStatic
    fun z(descriptor: descriptors.DeclarationDescriptor): Boolean = resolve.DescriptorUtils.h(descriptor).asString().startsWith("kotlin.")

    /** {@code getPrimitiveType} (u6.i.t): the JVM primitive a built-in class stands for, or null. */
    @JvmStatic
    fun t(descriptor: descriptors.ClassDescriptor): i8.c_2? =
        findKind(descriptor)?.let { kind -> i8.c_2.values().first { it.kotlinName == "kotlin.$kind" } }
}
