// Stand-ins for kotlin-reflect's KotlinType and TypeConstructor under their bare package: a type
// names the class it is built from and whether it is nullable.
package types

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

interface KotlinType {
    val constructorFqName: FqNameUnsafe
    val isMarkedNullable: Boolean
    val arguments: List<KotlinType> get() = emptyList()
    val constructor: TypeConstructor
}

interface TypeConstructor {
    val supertypes: Collection<KotlinType>

    /** getDeclarationDescriptor: the classifier the type is built from. */
    fun descriptor(): descriptors.ClassifierDescriptor? = null
}

/** kotlin-reflect's KotlinTypeMarker. */
interface TypeMarker
