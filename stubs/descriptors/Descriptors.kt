// Stand-ins for kotlin-reflect's descriptor interfaces (kotlin.reflect.jvm.internal.impl.descriptors)
// under their bare package: the members RendererVisitor's renderer and class finder read.
package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptorimpl.ConstructorImpl
import scopes.MemberScope
import types.KotlinType
import visibility.DescriptorVisibility

interface DeclarationDescriptor {
    val name: Name
    /** getContainingDeclaration(). */
    val container: DeclarationDescriptor? get() = null
}

interface CallableDescriptor : DeclarationDescriptor

interface PackageFragmentDescriptor : DeclarationDescriptor

interface ModuleDescriptor : DeclarationDescriptor

interface TypeParameterDescriptor : ClassifierDescriptor {
    val upperBounds: List<KotlinType>
}

interface ValueParameterDescriptor : DeclarationDescriptor {
    val type: KotlinType
}

interface ClassifierDescriptor : DeclarationDescriptor

/** kotlin-reflect's CallableDescriptor. */
interface CallableItem : DeclarationDescriptor

interface ClassDescriptor : ClassifierDescriptor {
    val classKind: ClassKind
    val modality: Modality
    val primaryConstructor: ConstructorImpl?
    val innerClassesScope: MemberScope
    fun isCompanionObject(): Boolean = false
}

interface TypeAliasDescriptor : ClassifierDescriptor

interface ConstructorDescriptor : FunctionDescriptor

interface PropertyDescriptor : DeclarationDescriptor {
    val isVar: Boolean
    val type: KotlinType
}

interface FunctionDescriptor : CallableDescriptor {
    val visibility: DescriptorVisibility
    val modality: Modality get() = Modality.FINAL
    val contextReceiverParameters: List<Any?> get() = emptyList()
    val overriddenDescriptors: Collection<FunctionDescriptor> get() = emptyList()
    val typeParameters: List<Any?> get() = emptyList()
    val valueParameters: List<ValueParameterDescriptor>
    val returnType: KotlinType?
    val receiverType: KotlinType? get() = null
    fun isOperator(): Boolean = false
    fun isInfix(): Boolean = false
    fun isTailrec(): Boolean = false
    fun isSuspend(): Boolean = false
    fun isInline(): Boolean = false
    fun isHiddenToOvercomeSignatureClash(): Boolean = false
    fun isHiddenForResolutionEverywhereBesideSupercalls(): Boolean = false
    fun hasSynthesizedParameterNames(): Boolean = false

    /** A function here is its own original. */
    val original: FunctionDescriptor get() = this
}

/** kotlin-reflect's SourceElement, with NO_SOURCE. */
open class SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement()
    }
}

enum class ClassKind {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT;

    fun isSingleton(): Boolean = this == OBJECT || this == ENUM_ENTRY
}

enum class Modality { FINAL, SEALED, OPEN, ABSTRACT }

/** kotlin-reflect's DeclarationDescriptorVisitor, with the methods RendererVisitor implements. */
interface DescriptorVisitor {
    fun visitValueParameter(property: descriptorimpl.PropertyImpl, data: Any?): Any?
    fun visitTypeParameter(parameter: descriptorimpl.TypeParameterDescriptorImpl, data: Any?): Any?
    fun visitClass(descriptor: descriptorimpl.ClassDescriptorBase, data: Any?): Any?
    fun visitFunction(function: FunctionDescriptor, data: Any?): Any?
    fun visitConstructor(descriptor: ConstructorImpl, data: Any?): Any?
    fun visitPropertyName(receiver: descriptorimpl.ReceiverParameterImpl, data: Any?): Any?
    fun visitScript(parameter: descriptorimpl.ValueParameterImpl, data: Any?): Any?
    fun visitSetter(setter: descriptorimpl.PropertySetterImpl, data: Any?): Any?
    fun visitGetter(getter: descriptorimpl.PropertyGetterImpl, data: Any?): Any?
    fun visitPackage(packageView: descriptorimpl.PackageViewImpl, data: Any?): Any?
    fun visitPackageFragment(fragment: descriptorimpl.PackageFragmentImpl, data: Any?): Any?
    fun visitTypeAliasDescriptor(typeAlias: descriptorimpl.TypeAliasBase, data: Any?): Any?
    fun visitTypeAlias(module: descriptorimpl.ModuleDescriptorImpl, data: Any?): Any?
}
