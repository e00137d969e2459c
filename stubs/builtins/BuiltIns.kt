// Stand-ins for kotlin-reflect's KotlinBuiltIns checks and StandardNames under their bare package.
package builtins

import names.FqNameUnsafe
import types.KotlinType

object BuiltinNames {
    @JvmField val UNIT = FqNameUnsafe("kotlin.Unit")
    @JvmField val ANY = FqNameUnsafe("kotlin.Any")
    @JvmField val NOTHING = FqNameUnsafe("kotlin.Nothing")
}

object BuiltIns {
    @JvmStatic
    fun isConstructedFromGivenClass(type: KotlinType, fqName: FqNameUnsafe): Boolean = type.constructorFqName == fqName

    @JvmStatic
    fun isNothing(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.NOTHING) && !type.isMarkedNullable

    @JvmStatic
    fun isAnyOrNullableAny(type: KotlinType): Boolean = isConstructedFromGivenClass(type, BuiltinNames.ANY)
}
