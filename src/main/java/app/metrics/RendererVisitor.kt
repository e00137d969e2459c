/*
 * Packs several unrelated adapters into one class: the integer kind, fixed by whichever
 * constructor is used, selects the role an instance plays, and target holds the single object that
 * role works on. Most methods cast target back to the type their role needs, so calling a method
 * that belongs to another role fails with a ClassCastException. The descriptor visitor methods
 * share one DeclarationRenderer target and append Kotlin-like declaration text to a StringBuilder
 * passed as data. The remaining methods handle window insets, protobuf varint output and reading,
 * view-model creation, swipe dismissal, SQLite opening, menu callbacks, rope balancing and file
 * helpers.
 */
package app.metrics

import accessibility.ViewCommand
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.interop.InteropUtils
import app.metadata.DirectoryMetadata
import app.metadata.EntityMetadata as EntryMetadata
import app.metadata.FileMetadata
import builtins.BuiltIns
import bytes.ByteSequence
import bytes.RopeSequence
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.wire.ProtoReader32
import compression.Compression
import compression.CompressionMethod
import config.Config
import descriptorimpl.ClassDescriptorBase
import descriptorimpl.ConstructorImpl
import descriptorimpl.FunctionImpl
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.PackageFragmentImpl
import descriptorimpl.PackageViewImpl
import descriptorimpl.PropertyAccessorImpl
import descriptorimpl.PropertyGetterImpl
import descriptorimpl.PropertyImpl
import descriptorimpl.PropertySetterImpl
import descriptorimpl.ReceiverParameterImpl
import descriptorimpl.TypeAliasBase
import descriptorimpl.TypeParameterDescriptorImpl
import descriptorimpl.ValueParameterImpl
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.PropertyDescriptor
import descriptors.TypeAliasDescriptor
import deserialized.DeserializedTypeAlias
import features.Capability
import host.HostController
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermissions
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.Stack
import javaloader.JavaPackageFragment
import javaloader.JavaPackageScope
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lookup.LookupLocation
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuItemImpl
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import menu.SubMenuHoverTask
import menuwidget.ActionMenuPresenter
import menuwidget.MenuItemHoverListener
import okhttp3.Call
import okio.BufferedSink
import okio.ByteString
import packages.PackageFragmentProvider
import proto.FieldEncoding
import reflectjava.ReflectJavaClass
import renderer.AccessorRenderingPolicy
import renderer.DeclarationRenderer
import renderer.RenderModifier
import renderer.RendererOptions
import resolve.DescriptorUtils
import scopes.MemberScope
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import types.KotlinType
import util.CollectionUtils
import viewcompat.InsetsImpl
import visibility.DescriptorVisibility

/**
 * kind and target are public fields, and target is a var, so the object a role works on can be
 * swapped after construction. onApplyWindowInsets is the only method shown that branches on kind;
 * every other method assumes target already holds the right type.
 */
class RendererVisitor(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : OnApplyWindowInsetsListener,
    ViewCommand,
    DescriptorVisitor,
    Capability,
    SQLiteDriver,
    ViewModelProvider.Factory,
    MenuItemHoverListener,
    MenuPresenterCallback {
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Each of these constructors stores its argument, or a helper wrapping it, as target with a
     * fixed kind. For example, the open helper passed here is read back by open(), and the sink
     * passed to the BufferedSink constructor is read back by the varint writers.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(19, openHelper)
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(24, initializers)
    constructor(reader: ProtoReader32) : this(25, reader) {
        ArrayList<Any>()
    }

    constructor(sink: BufferedSink) : this(26, sink)
    constructor(settings: app.analytics.MetricsSettings) : this(14, settings)
    constructor(view: TextView) : this(
        12,
        EmojiTextViewHelper(view),
    )

    constructor(text: EditText) : this(
        11,
        EmojiEditTextHelper(text),
    )

    /**
     * The target is chosen from kind after the primary constructor has set it to null. Kind 5
     * gives the Stack that balance() works on, kind 7 gives the file attribute that
     * createTempFile() needs, and any kind not listed gets an empty HashSet.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            5 -> Stack<Any>()
            // Builds a POSIX attribute that grants read and write to the owner only;
            // createTempFile() passes it when it creates the file.
            7 -> PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"))
            21 -> Config(-1, null, true)
            else -> HashSet<Any>()
        }
    }

    /**
     * Kind 3 treats target as a CoordinatorLayout and hands the insets to its children's
     * behaviors. Any other kind treats target as a SheetDialog and re-registers its edge-to-edge
     * callback. A target of the wrong type for the kind throws a ClassCastException.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        when (kind) {
            3 -> {
                val impl: InsetsImpl = insets.impl
                var applied = insets
                val layout = target as CoordinatorLayout

                // Work is done only when the insets differ from the last ones stored, so repeating
                // the same insets neither re-dispatches nor requests a new layout.
                if (!Objects.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets
                    val topInset = insets.systemWindowInsetTop
                    // A positive top inset means a status-bar background must be drawn. The view
                    // skips drawing only when no such background is needed and it has no
                    // background of its own.
                    val drawStatusBar = topInset > 0
                    layout.mDrawStatusBarBackground = drawStatusBar
                    layout.setWillNotDraw(!drawStatusBar && layout.background == null)
                    // Consumed insets are not passed on, so children's behaviors see them only
                    // while something is still left to apply.
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            // The cast assumes every child of the layout carries
                            // CoordinatorLayout.LayoutParams.
                            val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                            // Each behavior gets the insets the one before it left, until one consumes them.
                            if (child.fitsSystemWindows && behavior != null && behavior.onApplyWindowInsets(layout, child, applied).also { applied = it }.impl.isConsumed()) {
                                break
                            }
                        }
                    }
                    // A layout is requested after any change in insets, even one that was already
                    // consumed, so children are measured again with the new values.
                    layout.requestLayout()
                }
                // Returns the insets as the last behavior called left them, or the original insets
                // when nothing was dispatched or nothing changed.
                return applied
            }
            else -> {
                val dialog = target as SheetDialog
                val callback = dialog.edgeToEdgeCallback

                // The previous callback is removed first. Without this, each new set of insets
                // would leave another stale callback registered on the sheet behavior.
                if (callback != null) {
                    dialog.behavior.callbacks.remove(callback)
                }

                // The new callback is bound to the sheet and to these exact insets, and it is
                // given the dialog's window before being registered.
                val newCallback = EdgeToEdgeCallback(dialog.bottomSheet, insets)
                dialog.edgeToEdgeCallback = newCallback
                newCallback.setWindow(dialog.window)

                val behavior: BottomSheetBehavior<*> = dialog.behavior
                val current = dialog.edgeToEdgeCallback
                val callbacks = behavior.callbacks

                // contains() guards against adding the same callback twice when the behavior
                // already holds it.
                if (!callbacks.contains(current)) {
                    callbacks.add(current)
                }
                return insets
            }
        }
    }

    override fun visitValueParameter(
        property: PropertyImpl,
        data: Any?,
    ): Any? {
        // Every visit method here casts data to the StringBuilder it appends to, and target to the
        // DeclarationRenderer that formats each part. Each method returns Unit.
        val builder: StringBuilder = data as StringBuilder
        DeclarationRenderer.renderProperty(target as DeclarationRenderer, property, builder)
        return Unit
    }

    override fun visitTypeParameter(
        parameter: TypeParameterDescriptorImpl,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        (target as DeclarationRenderer).renderTypeParameter(parameter, builder, true)
        return Unit
    }

    /**
     * Renders a class-like declaration in a fixed order: context receivers and annotations, then
     * visibility and modality, then modifier keywords and the kind keyword, then name, type
     * parameters, primary constructor, supertypes and the where clause.
     */
    override fun visitClass(
        descriptor: ClassDescriptorBase,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        val renderer = target as DeclarationRenderer
        val options: RendererOptions = renderer.options
        val isEnumEntry: Boolean = descriptor.classKind == ClassKind.ENUM_ENTRY

        // With startFromName set, everything before the name is left out, which includes
        // annotations, modifiers and the keyword.
        if (!renderer.startFromName) {
            val contextReceivers = descriptor.contextReceivers
            renderer.renderContextReceivers(builder, contextReceivers)
            renderer.renderAnnotations(builder, descriptor, null)

            if (!isEnumEntry) {
                val visibility: DescriptorVisibility = descriptor.visibility
                renderer.renderVisibility(visibility, builder)
            }

            // Modality is left out for an abstract interface and for a final singleton, where it
            // is implied. For example, a final object shows no modality, while an open class shows
            // it whenever renderModality decides it differs from the default.
            if ((descriptor.classKind != ClassKind.INTERFACE || descriptor.modality != Modality.ABSTRACT) &&
                (!descriptor.classKind.isSingleton() || descriptor.modality != Modality.FINAL)
            ) {
                val modality: Modality = descriptor.modality
                renderer.renderModality(modality, builder, DeclarationRenderer.defaultModality(descriptor))
            }

            renderer.renderMemberModifiers(descriptor, builder)
            // Each modifier keyword appears only when the renderer's modifier set enables it and
            // the descriptor actually has the property, so turning off DATA hides "data" even on
            // data classes.
            renderer.renderModifier(builder, renderer.modifiers.contains(RenderModifier.INNER) && descriptor.isInner(), "inner")
            renderer.renderModifier(builder, renderer.modifiers.contains(RenderModifier.DATA) && descriptor.isData(), "data")
            renderer.renderModifier(builder, renderer.modifiers.contains(RenderModifier.INLINE) && descriptor.isInline(), "inline")
            renderer.renderModifier(builder, renderer.modifiers.contains(RenderModifier.VALUE) && descriptor.isValue(), "value")
            renderer.renderModifier(builder, renderer.modifiers.contains(RenderModifier.FUN) && descriptor.isFun(), "fun")

            // Keywords follow the declaration order of the class kinds.
            val keyword: String =
                if (descriptor is TypeAliasDescriptor) {
                    "typealias"
                } else if (descriptor.isCompanionObject()) {
                    "companion object"
                } else {
                    // Depends on the order of the ClassKind entries: ordinal 3 prints "enum entry"
                    // and ordinal 5 prints "object". Reordering the enum would print the wrong
                    // keyword.
                    when (descriptor.classKind.ordinal) {
                        0 -> "class"
                        1 -> "interface"
                        2 -> "enum class"
                        3 -> "enum entry"
                        4 -> "annotation class"
                        5 -> "object"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

            builder.append(renderer.renderKeyword(keyword))
        }

        // A plain class gets a space and then its name. A companion object can instead print "of"
        // followed by its container's name, and then its own name.
        if (!DescriptorUtils.isCompanionObject(descriptor)) {
            if (!renderer.startFromName) {
                DeclarationRenderer.renderSpaceIfNeeded(builder)
            }

            renderer.renderName(descriptor, builder, true)
        } else {
            // In startFromName mode the keyword was never written, so "companion object" is added
            // here before the container's name.
            if (options.renderCompanionObjectName) {
                if (renderer.startFromName) {
                    builder.append("companion object")
                }

                DeclarationRenderer.renderSpaceIfNeeded(builder)
                val container: DeclarationDescriptor? = descriptor.container

                if (container != null) {
                    builder.append("of ")
                    val name: Name = container.name
                    builder.append(renderer.renderNameString(name, false))
                }
            }

            // A companion object with the default companion name shows its name only in verbose
            // mode.
            if (renderer.verbose || descriptor.name != SpecialNames.DEFAULT_NAME_FOR_COMPANION_OBJECT) {
                if (!renderer.startFromName) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                }

                val name: Name = descriptor.name
                builder.append(renderer.renderNameString(name, true))
            }
        }

        // Enum entries stop after the name: no type parameters, constructor, supertypes or where
        // clause.
        if (!isEnumEntry) {
            val typeParameters = descriptor.declaredTypeParameters
            renderer.renderTypeParameters(builder, typeParameters, false)
            renderer.renderCapturedTypeParameters(descriptor, builder)

            // Singletons never show a primary constructor. For other classes, the annotations,
            // visibility, "constructor" keyword and parameters appear only when the option asks
            // for it and a primary constructor exists.
            if (!descriptor.classKind.isSingleton() && options.classWithPrimaryConstructor) {
                val primaryConstructor: ConstructorDescriptor? = descriptor.primaryConstructor

                if (primaryConstructor != null) {
                    builder.append(" ")
                    renderer.renderAnnotations(builder, primaryConstructor, null)
                    // Assumes the primary constructor is a FunctionImpl, so that its visibility
                    // and value parameters can be read.
                    val constructorImpl: FunctionImpl = primaryConstructor as FunctionImpl
                    val visibility: DescriptorVisibility = constructorImpl.visibility
                    renderer.renderVisibility(visibility, builder)
                    builder.append(renderer.renderKeyword("constructor"))
                    val valueParameters = constructorImpl.valueParameters
                    renderer.renderValueParameters(builder, valueParameters, primaryConstructor.hasSynthesizedParameterNames())
                }
            }

            // Supertypes are skipped when the option says so, and for the Nothing type.
            if (!options.withoutSuperTypes && !BuiltIns.isNothing(descriptor.defaultType)) {
                val supertypes: Collection<KotlinType> = descriptor.typeConstructor.supertypes

                // A lone Any or Any? supertype is implied and is not printed. For example,
                // supertypes [Any] print nothing, while [Any, Comparable<T>] print ": Any,
                // Comparable<T>".
                if (!supertypes.isEmpty() && (supertypes.size != 1 || !BuiltIns.isAnyOrNullableAny(supertypes.iterator().next()))) {
                    DeclarationRenderer.renderSpaceIfNeeded(builder)
                    builder.append(": ")
                    supertypes.joinTo(builder, ", ") { renderer.renderType(it) }
                }
            }

            renderer.renderWhereSuffix(builder, typeParameters)
        }

        return Unit
    }

    override fun visitFunction(
        function: FunctionDescriptor,
        data: Any?,
    ): Any? {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    /**
     * Renders a function signature into builder. It is shared by visitFunction and by
     * renderAccessor when accessors are rendered as functions.
     */
    fun renderFunction(
        function: FunctionDescriptor,
        builder: StringBuilder,
    ) {
        val renderer = target as DeclarationRenderer
        val options: RendererOptions = renderer.options

        if (!renderer.startFromName) {
            // With startFromDeclarationKeyword set, output begins at "fun": no context receivers,
            // annotations, visibility, modality or modifiers.
            if (!options.startFromDeclarationKeyword) {
                val contextReceiverParameters = function.contextReceiverParameters
                renderer.renderContextReceivers(builder, contextReceiverParameters)
                renderer.renderAnnotations(builder, function, null)
                val visibility: DescriptorVisibility = function.visibility
                renderer.renderVisibility(visibility, builder)
                renderer.renderModalityForCallable(function, builder)

                if (options.renderFunctionModifiers) {
                    renderer.renderMemberModifiers(function, builder)
                }

                renderer.renderOverride(function, builder)

                if (options.renderFunctionModifiers) {
                    // "operator" and "infix" are shown only when no overridden function already carries them.
                    var isOperator = false

                    if (function.isOperator()) {
                        val overridden: Collection<FunctionDescriptor> = function.overriddenDescriptors
                        // "operator" is repeated only when no overridden function already declares
                        // it, unless alwaysRenderModifiers forces it. For example, an operator
                        // override of an operator base prints no "operator"; with the option set,
                        // it does.
                        isOperator = overridden.none { it.isOperator() } || options.alwaysRenderModifiers
                    }

                    var isInfix = false

                    if (function.isInfix()) {
                        val overridden: Collection<FunctionDescriptor> = function.overriddenDescriptors
                        isInfix = overridden.none { it.isInfix() } || options.alwaysRenderModifiers
                    }

                    renderer.renderModifier(builder, function.isTailrec(), "tailrec")
                    renderer.renderModifier(builder, function.isSuspend(), "suspend")
                    renderer.renderModifier(builder, function.isInline(), "inline")
                    renderer.renderModifier(builder, isInfix, "infix")
                    renderer.renderModifier(builder, isOperator, "operator")
                } else {
                    // When function modifiers are off, "suspend" is still shown, since it changes
                    // how the function can be called.
                    renderer.renderModifier(builder, function.isSuspend(), "suspend")
                }

                renderer.renderMemberKind(function, builder)

                // Verbose mode adds marker comments for the two hidden-function flags so that they
                // can be seen in the output.
                if (renderer.verbose) {
                    if (function.isHiddenToOvercomeSignatureClash()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }

                    if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }

            // The "fun" keyword, type parameters and receiver are written even in
            // startFromDeclarationKeyword mode, and are skipped only in startFromName mode.
            builder.append(renderer.renderKeyword("fun"))
            builder.append(" ")
            val typeParameters = function.typeParameters
            renderer.renderTypeParameters(builder, typeParameters, true)
            renderer.renderReceiver(function, builder)
        }

        renderer.renderName(function, builder, true)
        val valueParameters = function.valueParameters
        renderer.renderValueParameters(builder, valueParameters, function.hasSynthesizedParameterNames())
        renderer.renderReceiverAfterName(function, builder)
        val returnType: KotlinType? = function.returnType

        // When unitReturnType is off and a type is known, a Unit return is omitted; otherwise the
        // return type is always written, with "[NULL]" for a missing type. For example, foo():
        // Unit prints "foo()" by default and "foo(): Unit" with unitReturnType.
        if (!options.withoutReturnType) {
            if (!options.unitReturnType && returnType != null) {
                if (!BuiltIns.isConstructedFromGivenClass(returnType, StandardNames.FqNames.unit)) {
                    builder.append(": ")
                    builder.append(renderer.renderType(returnType))
                }
            } else {
                builder.append(": ")
                val rendered: String = if (returnType == null) "[NULL]" else renderer.renderType(returnType)
                builder.append(rendered)
            }
        }

        val typeParameters = function.typeParameters
        renderer.renderWhereSuffix(builder, typeParameters)
    }

    /**
     * Renders a constructor as annotations, visibility, member kind, an optional "constructor"
     * keyword, an optional class name with type parameters, the value parameters and an optional
     * delegation to the primary constructor.
     */
    override fun visitConstructor(
        descriptor: ConstructorImpl,
        data: Any?,
    ): Any? {
        val isPrimary: Boolean = descriptor.isPrimary
        val builder: StringBuilder = data as StringBuilder
        val renderer = target as DeclarationRenderer
        renderer.renderAnnotations(builder, descriptor, null)
        val options: RendererOptions = renderer.options
        val visibilityRendered =
            if (options.renderDefaultVisibility || descriptor.constructedClass.modality != Modality.SEALED) {
                val visibility: DescriptorVisibility = descriptor.visibility
                renderer.renderVisibility(visibility, builder)
            } else {
                false
            }

        renderer.renderMemberKind(descriptor, builder)

        // The keyword is needed whenever visibility was printed or the constructor is secondary. A
        // bare primary constructor with no visible visibility omits it unless the option forces
        // it.
        val keywordRendered = options.renderConstructorKeyword || !isPrimary || visibilityRendered

        if (keywordRendered) {
            builder.append(renderer.renderKeyword("constructor"))
        }

        val containingDeclaration: ClassDescriptor = descriptor.containingDeclaration

        // With secondaryConstructorsAsPrimary, the class name and the constructor's type
        // parameters follow the keyword, separated by a space only if the keyword was written.
        if (options.secondaryConstructorsAsPrimary) {
            if (keywordRendered) {
                builder.append(" ")
            }

            renderer.renderName(containingDeclaration, builder, true)
            renderer.renderTypeParameters(builder, descriptor.typeParameters, false)
        }

        val valueParameters = descriptor.valueParameters
        renderer.renderValueParameters(builder, valueParameters, descriptor.hasSynthesizedParameterNames())

        // A secondary constructor gets a ": this(...)" suffix listing one empty slot per
        // primary-constructor parameter that has no default value and is not a vararg.
        if (options.renderConstructorDelegation && !isPrimary) {
            val primaryConstructor: ConstructorImpl? = containingDeclaration.primaryConstructor

            if (primaryConstructor != null) {
                val parameters: Iterable<Any?> = (primaryConstructor as FunctionImpl).valueParameters
                val parametersWithoutDefault: ArrayList<Any?> = ArrayList()
                for (parameter in parameters) {
                    val valueParameter: ValueParameterImpl = parameter as ValueParameterImpl

                    // The cast assumes every primary-constructor parameter is a
                    // ValueParameterImpl.
                    if (!valueParameter.declaresDefaultValue() && valueParameter.varargElementType == null) {
                        parametersWithoutDefault.add(parameter)
                    }
                }

                if (!parametersWithoutDefault.isEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.renderKeyword("this"))
                    // Each parameter maps to an empty string, so two required parameters produce "
                    // : this(, )". Nothing is appended when every parameter has a default or is a
                    // vararg.
                    builder.append(parametersWithoutDefault.joinToString(", ", "(", ")") { "" })
                }
            }
        }

        if (options.secondaryConstructorsAsPrimary) {
            renderer.renderWhereSuffix(builder, descriptor.typeParameters)
        }

        return Unit
    }

    /**
     * Appends only the receiver's name; no renderer is used.
     */
    override fun visitPropertyName(
        receiver: ReceiverParameterImpl,
        data: Any?,
    ): Any? {
        val builder = data as StringBuilder
        builder.append(receiver.name)
        return Unit
    }

    /**
     * Delegates to renderValueParameter with both flags set to true.
     */
    override fun visitScript(
        parameter: ValueParameterImpl,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder

        (target as DeclarationRenderer).renderValueParameter(parameter, true, builder, true)
        return Unit
    }

    override fun visitSetter(
        setter: PropertySetterImpl,
        data: Any?,
    ): Any? {
        // The label only matters under the first accessor policy, where it prints as "setter for"
        // followed by the property.
        renderAccessor(setter, data as StringBuilder, "setter")
        return Unit
    }

    override fun visitGetter(
        getter: PropertyGetterImpl,
        data: Any?,
    ): Any? {
        renderAccessor(getter, data as StringBuilder, "getter")
        return Unit
    }

    /**
     * Writes "package" and then the escaped fully qualified name. In debug mode it also appends "
     * in context of" and the module's name.
     */
    override fun visitPackage(
        packageView: PackageViewImpl,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        val renderer = target as DeclarationRenderer
        val fqName: FqName = packageView.fqName

        builder.append(renderer.renderKeyword("package"))

        val unsafeName: FqNameUnsafe = fqName.toUnsafe()
        val rendered: String = renderer.escape(InteropUtils.renderFqName(unsafeName.pathSegments()))

        // The root package renders as an empty string, so neither the space nor a name is written.
        if (rendered.length > 0) {
            builder.append(" ")
            builder.append(rendered)
        }

        if (renderer.options.debugMode) {
            val contextBuilder = builder.append(" in context of ")
            renderer.renderName(packageView.module, contextBuilder, false)
        }

        return Unit
    }

    /**
     * Same layout as visitPackage with the keyword "package-fragment". In debug mode it names the
     * containing declaration after " in " instead of the module.
     */
    override fun visitPackageFragment(
        fragment: PackageFragmentImpl,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        val renderer = target as DeclarationRenderer
        val fqName: FqName = fragment.fqName

        builder.append(renderer.renderKeyword("package-fragment"))

        val unsafeName: FqNameUnsafe = fqName.toUnsafe()
        val rendered: String = renderer.escape(InteropUtils.renderFqName(unsafeName.pathSegments()))

        if (rendered.length > 0) {
            builder.append(" ")
            builder.append(rendered)
        }

        if (renderer.options.debugMode) {
            val containerBuilder = builder.append(" in ")
            renderer.renderName(fragment.container, containerBuilder, false)
        }

        return Unit
    }

    /**
     * Renders annotations, visibility, member modifiers, "typealias", the name and type
     * parameters, and then " = " followed by the expanded type.
     */
    override fun visitTypeAliasDescriptor(
        typeAlias: TypeAliasBase,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        val renderer = target as DeclarationRenderer
        renderer.renderAnnotations(builder, typeAlias, null)
        val visibility: DescriptorVisibility = typeAlias.visibility
        renderer.renderVisibility(visibility, builder)
        renderer.renderMemberModifiers(typeAlias, builder)
        builder.append(renderer.renderKeyword("typealias"))
        builder.append(" ")
        renderer.renderName(typeAlias, builder, true)
        renderer.renderTypeParameters(builder, typeAlias.declaredTypeParameters, false)
        renderer.renderCapturedTypeParameters(typeAlias, builder)
        // The cast requires a DeserializedTypeAlias, since the expanded type is read from that
        // class.
        builder.append(" = ").append(renderer.renderType((typeAlias as DeserializedTypeAlias).expandedType))
        return Unit
    }

    /**
     * Renders only the module's name, with the final flag set to true.
     */
    override fun visitTypeAlias(
        module: ModuleDescriptorImpl,
        data: Any?,
    ): Any? {
        val builder: StringBuilder = data as StringBuilder
        (target as DeclarationRenderer).renderName(module, builder, true)
        return Unit
    }

    /**
     * Output depends on the accessor policy's ordinal: 0 prints member modifiers and then "getter
     * for" or "setter for" with the whole property, 1 prints the accessor as a function through
     * renderFunction, and 2 prints nothing.
     */
    fun renderAccessor(
        accessor: PropertyAccessorImpl,
        builder: StringBuilder,
        label: String,
    ) {
        val renderer = target as DeclarationRenderer
        val options: RendererOptions = renderer.options
        val policy: AccessorRenderingPolicy = options.propertyAccessorRenderingPolicy

        when (policy.ordinal) {
            0 -> {
                renderer.renderMemberModifiers(accessor, builder)
                builder.append(label + " for ")
                val property: PropertyDescriptor = accessor.correspondingProperty
                DeclarationRenderer.renderProperty(renderer, property, builder)
            }
            1 -> {
                renderFunction(accessor, builder)
            }
            2 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Combines the field number and the encoding value into one tag varint. For example, field 3
     * with an encoding value of 2 gives 3 shl 3 or 2 = 26, which is written as one byte.
     */
    fun writeTag(
        fieldNumber: Int,
        fieldEncoding: FieldEncoding,
    ) {
        writeVarint32(fieldNumber shl 3 or fieldEncoding.value)
    }

    // Writes seven bits per byte, setting the high bit while more bytes follow.
    fun writeVarint32(value: Int) {
        var remaining: Int = value
        val sink = target as BufferedSink

        // Low seven bits go first. For example, 300 has bits above the low seven, so 300 and 0x7F
        // = 44 is written as 44 or 0x80 = 172, then 300 ushr 7 = 2 is written as the last byte.
        while ((remaining and 0x7F.inv()) != 0) {
            sink.writeByte((remaining and 0x7F) or 0x80)
            // ushr shifts in zeros, so negative values end the loop. For example, -1 takes five
            // bytes instead of looping forever.
            remaining = remaining ushr 7
        }

        sink.writeByte(remaining)
    }

    /**
     * The 64-bit version of the same encoding. writeByte receives only the low bits of
     * remaining.toInt(), and a negative Long takes ten bytes.
     */
    fun writeVarint64(value: Long) {
        var remaining: Long = value
        val sink = target as BufferedSink

        while ((remaining and 0x7FL.inv()) != 0L) {
            sink.writeByte((remaining.toInt() and 0x7F) or 0x80)
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining.toInt())
    }

    /**
     * Writes the bytes as they are, with no length prefix.
     */
    fun writeValue(value: ByteString) {
        val sink = target as BufferedSink
        sink.write(value)
    }

    /**
     * Widens the reader's Int token to a Long. endMessageAndGetUnknownFields narrows it back, so
     * the token must come from this method.
     */
    fun beginMessage(): Long {
        val reader = target as ProtoReader32
        return reader.beginMessage().toLong()
    }

    fun endMessageAndGetUnknownFields(token: Long): ByteString {
        val reader = target as ProtoReader32
        return reader.endMessageAndGetUnknownFields(token.toInt())
    }

    /**
     * Passes the tag to the reader, which handles the unknown field.
     */
    fun readUnknownField(tag: Int) {
        val reader = target as ProtoReader32
        reader.readUnknownField(tag)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        val modelKClass = modelClass.kotlin
        val initializers = target as Array<ViewModelInitializer<*>>
        var viewModel: ViewModel? = null
        // The first initializer whose class matches wins, so later duplicates for the same class
        // are never used.
        val initializer: ViewModelInitializer<*>? = initializers.firstOrNull { it.clazz == modelKClass }

        if (initializer != null) {
            viewModel = initializer.initializer.invoke(extras) as ViewModel?
        }

        // Both a missing initializer and an initializer that returns null end up here with an
        // IllegalArgumentException naming the class.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class " + modelKClass.qualifiedName)
        }

        return viewModel as T
    }

    /**
     * Dismisses the view only when the behavior allows swiping it, and returns whether it did so.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>

        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // The view is moved one full width sideways, and the sign comes from the swipe
            // direction and the layout direction. The view is then made fully transparent, and
            // the dismiss listener is told.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            // For example, a view 300 pixels wide in a left-to-right layout with direction 1 moves
            // by -300; the same view with direction 0 moves by +300.
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }

        return false
    }

    /**
     * Checks the requested name against the helper's configured database before it opens anything.
     * A mismatch fails with IllegalArgumentException.
     */
    override fun open(fileName: String): SQLiteConnection {
        val openHelper = target as SupportSQLiteOpenHelper
        val databaseName: String? = openHelper.databaseName

        if (databaseName == null) {
            // A helper with no database name is in-memory, and only ":memory:" is accepted for it.
            require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but a file-based named " +
                    "'$fileName' was requested."
            }
        } else {
            // Names also match when their last path segments agree. For example, a helper
            // configured as "/data/db/app.db" accepts "app.db", but not "other.db".
            require(databaseName == fileName || databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')) {
                "This driver is configured to open a database named '${openHelper.databaseName}' but '" +
                    "$fileName' was requested."
            }
        }

        // Each call wraps the helper's writable database in a new connection.
        return SupportSQLiteConnection(openHelper.writableDatabase)
    }

    /**
     * Returns false for the presenter's own root menu. For a submenu, it records the submenu
     * item's id and forwards the call to the presenter's callback, returning false when no
     * callback is set.
     */
    override fun onItemSelected(menu: MenuBuilder): Boolean {
        val presenter = target as ActionMenuPresenter

        if (menu === presenter.menu) {
            return false
        }

        // The cast assumes any menu other than the root is a SubMenuBuilder.
        presenter.openSubMenuId = (menu as SubMenuBuilder).item.id
        val callback = presenter.callback
        return callback?.onItemSelected(menu) ?: false
    }

    /**
     * Closing a submenu closes the whole menu tree from its root before the presenter's callback
     * is told.
     */
    override fun onItemChanged(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (target as ActionMenuPresenter).callback
        callback?.onItemChanged(menu, allMenusAreClosing)
    }

    /**
     * Schedules opening the hovered item's submenu after a delay, in place of any earlier
     * scheduled work.
     */
    override fun schedule(menu: MenuBuilder, item: MenuItemImpl) {
        val popup = target as CascadingMenuPopup
        val handler: Handler = popup.subMenuHoverHandler

        // A null token removes every pending callback and message, so only the newest hover can
        // fire.
        handler.removeCallbacksAndMessages(null)

        val menus: ArrayList<CascadingMenuInfo> = popup.showingMenus
        val size: Int = menus.size
        var index = 0
        // Linear search for the menu among the menus being shown. index ends as -1 when it is
        // absent.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu == menus[index].menu) {
                break
            }
            index++
        }

        // A menu that is not showing gets no task, and the earlier pending work stays cancelled.
        val postAtTime: Boolean = index != -1

        if (!postAtTime) {
            return
        }

        // The task receives the menu shown after this one, or null when this menu is the last.
        val system = index + 1
        // The menu doubles as the token, so onMenuItemSelected can cancel this task by menu. The
        // task runs 200 milliseconds after the current uptime.
        handler.postAtTime(
            SubMenuHoverTask(
                this,
                if (system < menus.size) menus[system] else null,
                item,
                menu,
            ),
            menu,
            SystemClock.uptimeMillis() + 200L,
        )
    }

    /**
     * Cancels only the hover task posted with this menu as its token.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingMenuPopup
        popup.subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Always reports support, whatever the kind or target.
     */
    override fun isSupported() = true

    // Merges balanced pieces on the stack so that deeper ropes stay shorter than their neighbours.
    fun balance(node: ByteSequence) {
        // Balanced nodes are placed on the stack from target, which is filled by the kind-5
        // constructor. Unbalanced ropes are split, and their left then right halves are visited,
        // so leaves arrive in order.
        if (node.isBalanced()) {
            val size = node.size()
            val minLengths: IntArray = RopeSequence.minLengthByDepth
            var depthIndex = Arrays.binarySearch(minLengths, size)
            if (depthIndex < 0) {
                // Converts a negative binarySearch result into the insertion point minus one. For
                // example, -4 (insertion point 3) becomes -3 and then 2, the last index whose
                // length is below size. An exact match keeps its index.
                depthIndex++
                depthIndex = -depthIndex - 1
            }
            // binEnd is the next length threshold. A stack top shorter than it must be merged
            // before this node can be pushed.
            val binEnd = minLengths[depthIndex + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<ByteSequence>
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengths[depthIndex]
                var newTree: ByteSequence = stack.pop()
                // Pieces shorter than binStart are folded in from the left, so the left-to-right
                // order of bytes is kept.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left: ByteSequence = stack.pop()
                    newTree = RopeSequence(left, newTree)
                }
                var rope = RopeSequence(newTree, node)
                while (!stack.isEmpty()) {
                    val lengths: IntArray = RopeSequence.minLengthByDepth
                    // This uses the same conversion as above, and the increment then gives the
                    // first threshold above the rope's length. For example, a binarySearch result
                    // of -4 gives limit lengths[3].
                    var ropeIndex = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeIndex < 0) {
                        ropeIndex++
                        ropeIndex = -ropeIndex - 1
                    }
                    ropeIndex++
                    val limit = lengths[ropeIndex]
                    // Merging stops once the piece below is at least that threshold, which leaves
                    // lengths on the stack growing from top to bottom.
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left: ByteSequence = stack.pop()
                    rope = RopeSequence(left, rope)
                }
                stack.push(rope)
                return
            }
            // When the stack is empty or its top is already long enough, the node is pushed
            // unchanged.
            stack.push(node)
            return
        }
        // Any unbalanced node that is not a RopeSequence cannot be split, so it is rejected with
        // an IllegalArgumentException.
        if (node !is RopeSequence) {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + node.javaClass)
        }
        balance(node.left)
        balance(node.right)
    }

    /**
     * Forwards the call to the manager of the HostController held in target.
     */
    fun refresh() {
        val controller = target as HostController
        controller.manager.refresh()
    }

    /**
     * Resumes the continuation in target with the IOException as a failure, so the suspended
     * caller sees it thrown.
     */
    fun onFailure(call: Call, e: IOException) {
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * Finds the descriptor for a reflected Java class. Nested classes are found by recursion
     * through their declaring class, and top-level classes through the first package fragment of
     * their parent package. Returns null when either lookup fails.
     */
    fun findClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName: FqName? = javaClass.fqName
        val declaringClass: Class<*>? = javaClass.klass.declaringClass
        val outerClass: ReflectJavaClass? =
            if (declaringClass != null) {
                ReflectJavaClass(declaringClass)
            } else {
                null
            }

        // A nested class is looked up by its simple name in the outer descriptor's inner-classes
        // scope. A classifier that is not a ClassDescriptor gives null.
        if (outerClass != null) {
            val outerDescriptor: ClassDescriptor? = findClass(outerClass)
            val scope: MemberScope? = outerDescriptor?.innerClassesScope
            val classifier: ClassifierDescriptor? = scope?.getContributedClassifier(javaClass.name, LookupLocation.FROM_JAVA_LOADER)

            if (classifier is ClassDescriptor) {
                return classifier
            }
        } else if (fqName != null) {
            // Only the first fragment returned by the provider is searched, and it must be a
            // JavaPackageFragment.
            val fragment = CollectionUtils.toList((target as PackageFragmentProvider).packageFragments(fqName.parent()))
                .firstOrNull() as JavaPackageFragment?

            if (fragment != null) {
                val scope: JavaPackageScope = fragment.packageScope.javaScope
                return scope.findClassifierByJavaClass(javaClass.name, javaClass)
            }
        }

        return null
    }

    /**
     * Creates the temp file on the IO dispatcher with the attribute held in target. Prefix and
     * suffix are null, so Files picks the name.
     */
    suspend fun createTempFile(): Path =
        withContext(Dispatchers.IO) {
            Files.createTempFile(null, null, target as FileAttribute<*>)
        }

    companion object {
        /**
         * Maps file metadata to a compression method. Directory metadata and unknown compression
         * names throw IllegalArgumentException.
         */
        @JvmStatic
        fun compressionFor(metadata: EntryMetadata): Compression =
            when (metadata) {
                is FileMetadata -> {
                    val compression: String = metadata.compression
                    val locale: Locale = Locale.getDefault()
                    // Matching ignores case under the default locale, so "GZIP" and "Gzip" both
                    // give CompressionMethod.GZIP.
                    when (compression.lowercase(locale)) {
                        "deflate" -> CompressionMethod.DEFLATE
                        "gzip" -> CompressionMethod.GZIP
                        "none" -> CompressionMethod.NONE
                        else -> throw IllegalArgumentException("Unsupported compression provided: [$compression]")
                    }
                }
                is DirectoryMetadata -> throw IllegalArgumentException(
                    "Expected metadata for file but directory metadata for [" + metadata.path + "] provided",
                )
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Deletes on the IO dispatcher. A missing file is not an error, and whether anything was
         * deleted is not reported.
         */
        @JvmStatic
        suspend fun deleteFile(path: Path) {
            withContext(Dispatchers.IO) {
                Files.deleteIfExists(path)
            }
        }
    }
}
