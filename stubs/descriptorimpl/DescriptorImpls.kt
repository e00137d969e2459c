// Stand-ins for kotlin-reflect's descriptor implementations (kotlin.reflect.jvm.internal.impl.
// descriptors.impl) under their bare package: plain holders of what the renderer reads.
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.PropertyDescriptor
import descriptors.TypeAliasDescriptor
import scopes.MemberScope
import types.KotlinType
import types.TypeConstructor
import visibility.DescriptorVisibility

abstract class ClassDescriptorBase : ClassDescriptor {
    abstract val visibility: DescriptorVisibility
    open val contextReceivers: List<Any?> get() = emptyList()
    open val declaredTypeParameters: List<Any?> get() = emptyList()
    abstract val defaultType: KotlinType
    abstract val typeConstructor: TypeConstructor
    open fun isInner(): Boolean = false
    open fun isData(): Boolean = false
    open fun isInline(): Boolean = false
    open fun isValue(): Boolean = false
    open fun isFun(): Boolean = false
}

abstract class FunctionImpl : FunctionDescriptor

abstract class ConstructorImpl : FunctionImpl(), ConstructorDescriptor {
    abstract val isPrimary: Boolean
    abstract val constructedClass: ClassDescriptor
    open val containingDeclaration: ClassDescriptor get() = constructedClass
    override val name: Name get() = constructedClass.name
    override val returnType: KotlinType? get() = null
}

abstract class PropertyAccessorImpl : FunctionImpl() {
    abstract val correspondingProperty: PropertyDescriptor
}

abstract class PropertyGetterImpl : PropertyAccessorImpl()

abstract class PropertySetterImpl : PropertyAccessorImpl()

/** kotlin-reflect's VariableDescriptorImpl, the base of a property descriptor. */
abstract class PropertyBase : PropertyDescriptor

abstract class PropertyImpl : PropertyBase()

abstract class ModuleDescriptorImpl : descriptors.ModuleDescriptor

abstract class PackageFragmentImpl : descriptors.PackageFragmentDescriptor {
    abstract val fqName: FqName
    abstract override val container: DeclarationDescriptor
}

abstract class PackageViewImpl : DeclarationDescriptor {
    abstract val fqName: FqName
    abstract val module: ModuleDescriptorImpl
}

abstract class ReceiverParameterImpl : DeclarationDescriptor

abstract class TypeAliasBase : TypeAliasDescriptor {
    abstract val visibility: DescriptorVisibility
    open val declaredTypeParameters: List<Any?> get() = emptyList()
}

abstract class TypeParameterDescriptorImpl : descriptors.TypeParameterDescriptor {
    override val upperBounds: List<KotlinType> get() = emptyList()
}

abstract class ValueParameterImpl : descriptors.ValueParameterDescriptor {
    abstract override val type: KotlinType

    open val varargElementType: KotlinType? get() = null
    open fun declaresDefaultValue(): Boolean = false
}

/** kotlin-reflect's LazyJavaPackageFragment: the package fragment of [qualifiedName]. */
open class PackageFragment(@JvmField val qualifiedName: FqName, override val container: DeclarationDescriptor) : PackageFragmentImpl() {
    override val fqName: FqName get() = qualifiedName
    override val name: Name get() = if (qualifiedName.isRoot()) Name.special("<root>") else qualifiedName.toUnsafe().shortNameOrSpecial()
}

/** kotlin-reflect's EnumEntrySyntheticClassDescriptor: an enum entry's class, with its member names computed lazily. */
class EnumEntryClass private constructor(
    @JvmField val owner: Any,
    @JvmField val name: Name,
    @JvmField val enumMemberNames: storage.LazyValue<*>,
    @JvmField val annotations: Any?,
    @JvmField val source: descriptors.SourceElement?
) {
    companion object {
        @JvmStatic
        fun create(
            storage: storage.StorageProvider,
            owner: Any,
            name: Name,
            enumMemberNames: storage.LazyValue<*>,
            annotations: Any?,
            source: descriptors.SourceElement?
        ) = EnumEntryClass(owner, name, enumMemberNames, annotations, source)
    }
}

/** The annotations of an enum entry of [owner], read from its proto (kind 9 of the descriptor lambdas). */
class DescriptorLambda(@JvmField val owner: Any?, @JvmField val entry: Any?, private val kind: Int, private val flag: Boolean) : () -> List<Any?> {
    override fun invoke(): List<Any?> = (entry as protos.EnumEntryProto).annotationList
}
