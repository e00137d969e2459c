// Stand-in for kotlin-reflect's DescriptorRendererImpl and its options under their bare package:
// plain-text rendering of the parts of a declaration that RendererVisitor asks for.
package renderer

import kotlin.reflect.jvm.internal.impl.name.Name
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.PropertyDescriptor
import descriptorimpl.ClassDescriptorBase
import descriptorimpl.TypeParameterDescriptorImpl
import descriptorimpl.ValueParameterImpl
import types.KotlinType
import visibility.DescriptorVisibility

enum class RenderModifier { VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN, VALUE }

enum class AccessorRenderingPolicy { PRETTY, DEBUG, NONE }

data class RendererOptions(
    @JvmField var startFromName: Boolean = false,
    @JvmField var verbose: Boolean = false,
    @JvmField var debugMode: Boolean = false,
    @JvmField var modifiers: Set<RenderModifier> = RenderModifier.values().toSet(),
    @JvmField var renderCompanionObjectName: Boolean = false,
    @JvmField var classWithPrimaryConstructor: Boolean = false,
    @JvmField var withoutSuperTypes: Boolean = false,
    @JvmField var startFromDeclarationKeyword: Boolean = false,
    @JvmField var renderFunctionModifiers: Boolean = true,
    @JvmField var alwaysRenderModifiers: Boolean = false,
    @JvmField var withoutReturnType: Boolean = false,
    @JvmField var unitReturnType: Boolean = true,
    @JvmField var renderDefaultVisibility: Boolean = true,
    @JvmField var renderDefaultModality: Boolean = true,
    @JvmField var renderConstructorKeyword: Boolean = true,
    @JvmField var secondaryConstructorsAsPrimary: Boolean = true,
    @JvmField var renderConstructorDelegation: Boolean = false,
    @JvmField var propertyAccessorRenderingPolicy: AccessorRenderingPolicy = AccessorRenderingPolicy.PRETTY,
)

class DeclarationRenderer(@JvmField val options: RendererOptions = RendererOptions()) {
    val startFromName: Boolean get() = options.startFromName
    val verbose: Boolean get() = options.verbose
    val modifiers: Set<RenderModifier> get() = options.modifiers

    /**
     * Always plain text, while the real renderer bolds keywords when it renders HTML.
     */
    fun renderKeyword(keyword: String): String = keyword

    fun escape(string: String): String = string

    fun renderModifier(builder: StringBuilder, value: Boolean, modifier: String) {
        if (value) {
            builder.append(renderKeyword(modifier)).append(" ")
        }
    }

    fun renderVisibility(visibility: DescriptorVisibility, builder: StringBuilder): Boolean {
        if (!modifiers.contains(RenderModifier.VISIBILITY)) return false
        if (!options.renderDefaultVisibility && visibility == DescriptorVisibility.PUBLIC) return false
        builder.append(renderKeyword(visibility.name)).append(" ")
        return true
    }

    fun renderModality(modality: Modality, builder: StringBuilder, defaultModality: Modality) {
        if (options.renderDefaultModality || modality != defaultModality) {
            renderModifier(builder, modifiers.contains(RenderModifier.MODALITY), modality.name.lowercase())
        }
    }

    /**
     * Final functions get no modality and FINAL is the fixed default here, while the real renderer
     * derives the implied default from the container and override status.
     */
    fun renderModalityForCallable(function: FunctionDescriptor, builder: StringBuilder) {
        if (function.modality != Modality.FINAL) {
            renderModality(function.modality, builder, Modality.FINAL)
        }
    }

    fun renderOverride(function: FunctionDescriptor, builder: StringBuilder) {
        renderModifier(builder, modifiers.contains(RenderModifier.OVERRIDE) && function.overriddenDescriptors.isNotEmpty(), "override")
    }

    /**
     * Ignores MEMBER_KIND and writes the descriptor's class name, while the real renderer writes a
     * member kind other than declaration, such as fake_override.
     */
    fun renderMemberKind(function: FunctionDescriptor, builder: StringBuilder) {
        if (verbose) builder.append("/*").append(function.javaClass.simpleName).append("*/ ")
    }

    fun renderMemberModifiers(descriptor: DeclarationDescriptor, builder: StringBuilder) {}

    fun renderAnnotations(builder: StringBuilder, descriptor: DeclarationDescriptor, target: Any?) {}

    fun renderContextReceivers(builder: StringBuilder, receivers: List<Any?>) {
        if (receivers.isNotEmpty()) {
            builder.append("context(").append(receivers.joinToString(", ") { renderType(it as KotlinType) }).append(") ")
        }
    }

    /**
     * Unlike the real renderer, keywords stay unquoted and a leading digit forces backquotes: 1
     * cannot start a Java identifier, so 1x gives `1x`.
     */
    fun renderNameString(name: Name, rootRenderedElement: Boolean): String {
        val string = name.asString()
        val plain = name.isSpecial || string.isNotEmpty() && Character.isJavaIdentifierStart(string[0]) &&
            string.all { Character.isLetterOrDigit(it) || it == '_' }
        return escape(if (plain) string else "`$string`")
    }

    fun renderName(descriptor: DeclarationDescriptor, builder: StringBuilder, rootRenderedElement: Boolean) {
        builder.append(renderNameString(descriptor.name, rootRenderedElement))
    }

    /**
     * Writes short names only, so a nullable List of String gives List<String>?, while the real
     * renderer also renders function and flexible types.
     */
    fun renderType(type: KotlinType): String {
        val arguments = if (type.arguments.isEmpty()) "" else type.arguments.joinToString(", ", "<", ">") { renderType(it) }
        return escape(type.constructorFqName.shortNameOrSpecial().asString() + arguments + if (type.isMarkedNullable) "?" else "")
    }

    fun renderTypeParameter(parameter: TypeParameterDescriptorImpl, builder: StringBuilder, topLevel: Boolean) {
        renderName(parameter, builder, topLevel)
        val bound = parameter.upperBounds.singleOrNull()
        if (bound != null && !builtins.BuiltIns.isAnyOrNullableAny(bound)) {
            builder.append(" : ").append(renderType(bound))
        }
    }

    fun renderTypeParameters(builder: StringBuilder, parameters: List<Any?>, withSpace: Boolean) {
        if (parameters.isNotEmpty()) {
            builder.append("<")
            parameters.forEachIndexed { index, parameter ->
                if (index > 0) builder.append(", ")
                renderTypeParameter(parameter as TypeParameterDescriptorImpl, builder, false)
            }
            builder.append(">")
            if (withSpace) builder.append(" ")
        }
    }

    fun renderCapturedTypeParameters(descriptor: DeclarationDescriptor, builder: StringBuilder) {}

    fun renderWhereSuffix(builder: StringBuilder, parameters: List<Any?>) {
        val bounds = parameters.map { it as TypeParameterDescriptorImpl }.filter { it.upperBounds.size > 1 }
            .flatMap { parameter -> parameter.upperBounds.map { parameter.name.asString() + " : " + renderType(it) } }
        if (bounds.isNotEmpty()) {
            builder.append(" ").append(renderKeyword("where")).append(" ").append(bounds.joinToString(", "))
        }
    }

    fun renderValueParameter(parameter: ValueParameterImpl, includeName: Boolean, builder: StringBuilder, topLevel: Boolean) {
        if (parameter.varargElementType != null) builder.append(renderKeyword("vararg")).append(" ")
        if (includeName) {
            renderName(parameter, builder, topLevel)
            builder.append(": ")
        }
        builder.append(renderType(parameter.varargElementType ?: parameter.type))
        if (parameter.declaresDefaultValue()) builder.append(" = ...")
    }

    fun renderValueParameters(builder: StringBuilder, parameters: List<Any?>, synthesizedParameterNames: Boolean) {
        builder.append("(")
        parameters.forEachIndexed { index, parameter ->
            if (index > 0) builder.append(", ")
            renderValueParameter(parameter as ValueParameterImpl, !synthesizedParameterNames, builder, false)
        }
        builder.append(")")
    }

    fun renderReceiver(function: FunctionDescriptor, builder: StringBuilder) {
        val receiver = function.receiverType ?: return
        builder.append(renderType(receiver)).append(".")
    }

    fun renderReceiverAfterName(function: FunctionDescriptor, builder: StringBuilder) {}

    companion object {
        @JvmStatic
        fun renderProperty(renderer: DeclarationRenderer, property: PropertyDescriptor, builder: StringBuilder) {
            builder.append(renderer.renderKeyword(if (property.isVar) "var" else "val")).append(" ")
            renderer.renderName(property, builder, true)
            builder.append(": ").append(renderer.renderType(property.type))
        }

        @JvmStatic
        fun defaultModality(descriptor: ClassDescriptorBase): Modality =
            if (descriptor.classKind == ClassKind.INTERFACE) Modality.ABSTRACT else Modality.FINAL

        @JvmStatic
        fun renderSpaceIfNeeded(builder: StringBuilder) {
            if (builder.isNotEmpty() && builder[builder.length - 1] != ' ') builder.append(" ")
        }
    }
}
