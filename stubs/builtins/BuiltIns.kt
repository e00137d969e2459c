// Stand-ins for kotlin-reflect's KotlinBuiltIns checks and StandardNames under their bare package.
package builtins

import names.FqNameUnsafe
import types.KotlinType

object BuiltinNames {
    @JvmField val UNIT = FqNameUnsafe("kotlin.Unit")
    @JvmField val ANY = FqNameUnsafe("kotlin.Any")
    @JvmField val NOTHING = FqNameUnsafe("kotlin.Nothing")
    @JvmField val target = names.FqName("kotlin.annotation.Target")
}

object BuiltIns {
    /** The built-ins' package name. */
    @JvmField val baseName: names.Name = names.Name.d("kotlin")

    private val primitives = setOf("Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double")

    /** getPrimitiveType: the primitive a classifier of package kotlin stands for, else null. */
    @JvmStatic
    fun findKind(classifier: descriptors.ClassifierDescriptor): String? =
        classifier.name.b().takeIf { it in primitives && (classifier.container as? descriptorimpl.PackageFragmentImpl)?.fqName?.toString() == baseName.b() }

    @JvmStatic
    fun isConstructedFromGivenClass(type: KotlinType, fqName: FqNameUnsafe): Boolean = type.constructorFqName == fqName

    @JvmStatic
    fun isNothing(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.NOTHING) && !type.isMarkedNullable

    @JvmStatic
    fun isAnyOrNullableAny(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.ANY)
}
