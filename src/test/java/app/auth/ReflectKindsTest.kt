/*
 * Tests that drive AuthTaskDispatcher with inputs that build or look up declarations: class scopes
 * over real Java classes, package scopes backed by a class-data finder, deserialized enum entries,
 * type-use checks on annotations, and qualifier lookup by index. The sample classes supply a
 * nested class, an enum entry, and a function named "shared" whose overloads are split between a
 * class and its superclass. Helpers build minimal class descriptors, plus a JavaComponents whose
 * finder returns class data for ReflectSample alone and whose deserializer returns whatever
 * descriptor the test supplies.
 */
package app.auth

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import annotations.AnnotationItem
import app.core.ComponentHolder
import components.JavaComponents
import constants.EnumValue
import deserialization.ClassData
import deserialization.DeserializationComponents
import deserialization.DescriptorReader
import deserializedclass.DeserializedClassDescriptor
import descriptorimpl.EnumEntryClass
import descriptorimpl.PackageFragment
import descriptorimpl.PropertyImpl
import descriptors.CallableItem
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.DeclarationDescriptor
import descriptors.Modality
import descriptors.SourceElement
import lazy.ClassRequest
import lazy.LazyAnnotation
import lazy.LazyClassScope
import lazy.LazyJavaClass
import lazy.PackageScope
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import protos.ClassProto
import protos.EnumEntryProto
import qualifiers.QualifierTarget
import reflectjava.JavaClassHandle
import resolution.NameResolver
import runtime.ReflectClassFinder
import scopes.MemberScope
import signature.IndexedQualifiers
import signature.Qualifiers
import signature.TypeInfo
import storage.StorageManager
import typeimpl.ResolvedType
import types.KotlinType
import types.TypeConstructor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Reflected by the class-scope lookups below. */
class ReflectSample

/**
 * This shared() is the inherited half of the overload pair. Looking up "shared" on ReflectOwner
 * must therefore find one declared method and one inherited method.
 */
open class ReflectBase { fun shared() = Unit }

class ReflectOwner : ReflectBase() {
    class Nested

    /**
     * Supplies the single enum entry RED, which the enum scope lookup resolves by name.
     */
    enum class Color { RED }

    fun shared(flag: Boolean) = flag
}

class ReflectKindsTest {
    /**
     * The root container for descriptors that have no package. A special name is used here because
     * it is not an ordinary identifier.
     */
    private val module = object : DeclarationDescriptor { override val name = Name.special("<module>") }

    /**
     * Builds a final class descriptor with only a name and a container. innerClassesScope throws,
     * so the test fails if the code under test ever reads it.
     */
    private fun classOf(name: String, owner: DeclarationDescriptor) = object : ClassDescriptor {
        override val name = Name.identifier(name)
        override val container = owner
        override val classKind = ClassKind.CLASS
        override val modality = Modality.FINAL
        override val primaryConstructor = null
        override val innerClassesScope get() = throw UnsupportedOperationException()
    }

    private fun components(deserialized: ClassDescriptor? = null): JavaComponents {
        // The class data has an empty name resolver, a bare proto and metadata version 2.2.0. The
        // finder returns it only when the relative class name is ReflectSample, and returns null
        // for every other name.
        val data = ClassData(NameResolver(emptyList()), ClassProto(0), MetadataVersion(2, 2, 0), SourceElement.NO_SOURCE)
        val finder = object : deserialization.ClassDataFinder {
            override fun findClassData(classId: ClassId) = data.takeIf { classId.relativeClassName.toString() == "ReflectSample" }
        }
        // Classes are looked up through the test's class loader. The deserializer ignores both of
        // its arguments and returns `deserialized`, which is null by default.
        return JavaComponents(ReflectClassFinder(javaClass.classLoader), DescriptorReader(finder, DeserializationComponents({ _, _ -> deserialized })))
    }

    @Test
    fun pairHandlerGetsTheCapturedCallableFirst() {
        val first = object : CallableItem { override val name = Name.identifier("first") }
        val second = object : CallableItem { override val name = Name.identifier("second") }
        val seen = mutableListOf<CallableItem>()
        // The captured CallableItem is passed to the handler first, and the invoked argument
        // second.
        AuthTaskDispatcher(CallablePairHandler { a, b -> seen += listOf(a, b) }, 0, first).invoke(second)
        assertEquals(listOf(first, second), seen)
    }

    @Test
    fun nestedClassesOfAJavaScopeAreItsNestedClassesThenEnumEntries() {
        val owner = classOf("ReflectOwner", PackageFragment(FqName("app.auth"), module))
        val scope = LazyClassScope(StorageManager(), owner, JavaClassHandle(ReflectOwner::class.java))
        val holder = ComponentHolder(components(), null, null, null, 0)
        // A name that is found yields a LazyJavaClass wrapping the real nested Java class. An
        // unknown name yields null, not an exception.
        val nested = AuthTaskDispatcher(scope, 7, holder).invoke(Name.identifier("Nested")) as LazyJavaClass
        assertEquals(ReflectOwner.Nested::class.java, nested.javaClass.klass)
        assertNull(AuthTaskDispatcher(scope, 7, holder).invoke(Name.identifier("Missing")))

        val colors = LazyClassScope(StorageManager(), classOf("Color", owner), JavaClassHandle(ReflectOwner.Color::class.java))
        // On an enum class's scope, the same lookup finds the enum entry RED and returns it as an
        // EnumEntryClass.
        val entry = AuthTaskDispatcher(colors, 7, holder).invoke(Name.identifier("RED")) as EnumEntryClass
        assertEquals(Name.identifier("RED"), entry.name)
    }

    @Test
    fun accessorLookupGivesThePropertyOrDeclaredThenInheritedFunctions() {
        // The property's type getter throws, so the accessor lookup must work from the name alone.
        fun property(name: String) = object : PropertyImpl() {
            override val name = Name.identifier(name)
            override val isVar = false
            override val type get() = throw UnsupportedOperationException()
        }
        val scope = LazyClassScope(StorageManager(), classOf("ReflectOwner", module), JavaClassHandle(ReflectOwner::class.java))
        val shared = property("shared")
        // When the property's own name matches the requested one, the result is a list holding
        // just that property.
        assertEquals(listOf(shared), AuthTaskDispatcher(shared, 8, scope).invoke(Name.identifier("shared")))
        // Otherwise the result is a list of java.lang.reflect.Method objects. The declared
        // shared(Boolean) comes first, followed by shared() inherited from ReflectBase.
        val byName = (AuthTaskDispatcher(property("other"), 8, scope).invoke(Name.identifier("shared")) as List<*>)
            .map { (it as java.lang.reflect.Method).declaringClass }
        assertEquals(listOf(ReflectOwner::class.java, ReflectBase::class.java), byName)
    }

    @Test
    fun packageClassesAreDeserializedKotlinClassesElseJavaClassesOfThatPackage() {
        val deserialized = classOf("ReflectSample", module)
        val holder = ComponentHolder(components(deserialized), null, null, null, 0)
        val kotlinPackage = PackageScope(holder, PackageFragment(FqName("app.auth"), module))
        // The finder knows ReflectSample, so the descriptor from the deserializer is returned as
        // the same instance.
        assertSame(deserialized, AuthTaskDispatcher(kotlinPackage, 9, holder).invoke(ClassRequest(Name.identifier("ReflectSample"), null)))

        val javaPackage = PackageScope(holder, PackageFragment(FqName("java.util"), module))
        // ArrayList has no Kotlin class data, so the lookup falls back to loading
        // java.util.ArrayList as a Java class. A name that neither path can find gives null.
        val found = AuthTaskDispatcher(javaPackage, 9, holder).invoke(ClassRequest(Name.identifier("ArrayList"), null)) as LazyJavaClass
        assertEquals(java.util.ArrayList::class.java, found.javaClass.klass)
        assertNull(AuthTaskDispatcher(javaPackage, 9, holder).invoke(ClassRequest(Name.identifier("Missing"), null)))
    }

    @Test
    fun enumEntryClassesComeOnlyFromTheEntryMap() {
        // The name table holds "RED" at index 0, and EnumEntryProto(0) points to that index.
        val context = DeserializedClassDescriptor.Context(NameResolver(listOf("RED")), DeserializedClassDescriptor.Components(StorageManager()))
        val holder = ComponentHolder(DeserializedClassDescriptor(ClassProto(0, listOf(EnumEntryProto(0))), context))
        @Suppress("UNCHECKED_CAST")
        val entryClass = holder.second as (Name) -> Any?
        val entry = entryClass(Name.identifier("RED")) as EnumEntryClass
        assertEquals(Name.identifier("RED"), entry.name)
        assertSame(SourceElement.NO_SOURCE, entry.source)
        // BLUE is missing from the entry map, so it gives null.
        assertNull(entryClass(Name.identifier("BLUE")))
    }

    @Test
    fun annotationIsTypeUseWhenMarkedOrTargetedAtTypesOnABuiltIn() {
        val holder = ComponentHolder(components(), null, null, null, 0)
        val kotlinPackage = PackageFragment(FqName("kotlin"), module)
        // The type's descriptor is class Int in the package "kotlin", which makes it a built-in
        // type for this check.
        val intType = ResolvedType(object : TypeConstructor {
            override val supertypes = emptyList<KotlinType>()
            override fun descriptor(): ClassifierDescriptor = classOf("Int", kotlinPackage)
        })
        // Builds the annotation a.Marker, meta-annotated with @Target whose allowedTargets are the
        // given java.lang.annotation.ElementType names.
        fun targeted(vararg targets: String) = object : AnnotationItem {
            override val fqName = FqName("a.Marker")
            override val allValueArguments = emptyMap<Name, Any?>()
            override val metaAnnotations = listOf(LazyAnnotation(FqName("kotlin.annotation.Target"),
                mapOf(Name.identifier("allowedTargets") to targets.map { EnumValue(ClassId(FqName("java.lang.annotation"), Name.identifier("ElementType")), Name.identifier(it)) }), false))
        }
        val field = NullabilityContext(holder, QualifierTarget.FIELD)
        val bounds = NullabilityContext(holder, QualifierTarget.TYPE_PARAMETER_BOUNDS)
        // An annotation whose third flag is true counts as type use even on a field that has no
        // type.
        assertEquals(true, AuthTaskDispatcher(field, 11, TypeInfo(null)).invoke(LazyAnnotation(FqName("a.B"), emptyMap(), true)))
        // On type-parameter bounds, an annotation counts as type use even without that flag.
        assertEquals(true, AuthTaskDispatcher(bounds, 11, TypeInfo(null)).invoke(LazyAnnotation(FqName("a.B"), emptyMap(), false)))
        // Targets FIELD and TYPE on a built-in type count as type use. FIELD alone does not, and
        // neither does TYPE when the type is null.
        assertEquals(true, AuthTaskDispatcher(field, 11, TypeInfo(intType)).invoke(targeted("FIELD", "TYPE")))
        assertEquals(false, AuthTaskDispatcher(field, 11, TypeInfo(intType)).invoke(targeted("FIELD")))
        assertEquals(false, AuthTaskDispatcher(field, 11, TypeInfo(null)).invoke(targeted("TYPE")))
    }

    @Test
    fun indexedQualifiersWinOverDefaultsAndOutsideIsNone() {
        val nullable = Qualifiers(true, null)
        val mutable = Qualifiers(null, true)
        val index = IndexedQualifiers(mapOf(0 to nullable))
        val defaults = arrayOf(mutable, mutable)
        // Index 0 has an entry, so the indexed qualifiers win. Index 1 has none and falls back to
        // defaults[1]. A null index always uses the defaults.
        assertSame(nullable, AuthTaskDispatcher(index, 12, defaults).invoke(0))
        assertSame(mutable, AuthTaskDispatcher(index, 12, defaults).invoke(1))
        assertSame(mutable, AuthTaskDispatcher(null, 12, defaults).invoke(0))
        // Index 5 is absent from the index and lies beyond the two defaults, so the result is
        // Qualifiers.NONE.
        assertSame(Qualifiers.NONE, AuthTaskDispatcher(index, 12, defaults).invoke(5))
    }
}
