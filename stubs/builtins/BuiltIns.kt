// Stand-in for kotlin-reflect's KotlinBuiltIns checks under its bare package.
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import types.KotlinType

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
    fun isNothing(type: KotlinType): Boolean = isConstructedFromGivenClass(type, StandardNames.FqNames.nothing) && !type.isMarkedNullable

    @JvmStatic
    fun isAnyOrNullableAny(type: KotlinType): Boolean = isConstructedFromGivenClass(type, StandardNames.FqNames.any)

    /** Declared in the kotlin package or one below it. */
    @JvmStatic
    fun isBuiltIn(descriptor: descriptors.DeclarationDescriptor): Boolean = resolve.DescriptorUtils.getFqName(descriptor).asString().startsWith("kotlin.")

    /** The primitive a built-in class stands for, or null. */
    @JvmStatic
    fun getPrimitiveType(descriptor: descriptors.ClassDescriptor): PrimitiveType? =
        findKind(descriptor)?.let { kind -> PrimitiveType.valueOf(kind.uppercase()) }
}
