/**
 * Stand-ins for kotlin-reflect's lazy Java descriptors under a bare package: a Java class's member
 * scope (LazyJavaClassMemberScope, read through reflection), a package's scope, a class request,
 * the class lookup results (of lookup.LookupResult), a Java annotation (LazyJavaAnnotationDescriptor) and a Java class
 * descriptor (LazyJavaClassDescriptor).
 */
package lazy

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import annotations.AnnotationItem
import app.core.ComponentHolder
import descriptorimpl.PackageFragment
import descriptors.ClassDescriptor
import lookup.LookupResult
import reflectjava.JavaClassHandle
import reflectjava.JavaFieldHandle
import reflectjava.ReflectJavaClass
import storage.LazyValue
import storage.StorageManager

class LazyClassScope(storage: StorageManager, @JvmField val ownerDescriptor: ClassDescriptor, private val javaClass: ReflectJavaClass) {
    private val klass get() = javaClass.klass

    @JvmField val nestedClassNames = LazyValue(storage) { klass.declaredClasses.map { Name.identifier(it.simpleName) }.toSet() }

    /** Synthetic parts generate no nested classes. */
    @JvmField val generatedNestedNames = LazyValue(storage) { emptySet<Name>() }

    @JvmField val enumEntries = LazyValue(storage) {
        klass.declaredFields.filter { it.isEnumConstant }.associate { Name.identifier(it.name) to JavaFieldHandle(it) }
    }

    fun functionsByName(name: Name): List<Any?> = klass.declaredMethods.filter { it.name == name.asString() }

    fun inheritedFunctionsByName(name: Name): List<Any?> =
        generateSequence(klass.superclass) { it.superclass }.flatMap { it.declaredMethods.asSequence() }.filter { it.name == name.asString() }.toList()

    /** The names of the class's functions and fields. */
    fun memberNames(): Set<Name> = (klass.declaredMethods.map { it.name } + klass.declaredFields.map { it.name }).map(Name::identifier).toSet()
}

/** Computations over a class scope; kind 2: its member names (what an enum entry's class holds). */
class ScopeComputation(private val scope: LazyClassScope, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.memberNames()
}

class PackageScope(@JvmField val holder: ComponentHolder, @JvmField val packageFragment: PackageFragment)

class ClassRequest(@JvmField val name: Name, @JvmField val javaClass: JavaClassHandle?)

class FoundResult(@JvmField val descriptor: ClassDescriptor) : LookupResult()

object NonClassResult : LookupResult()

object NotFoundResult : LookupResult()

class LazyAnnotation(
    override val fqName: FqName?,
    override val allValueArguments: Map<Name, Any?>,
    @JvmField val typeUse: Boolean,
    override val metaAnnotations: List<AnnotationItem> = emptyList()
) : AnnotationItem

class LazyJavaClass(@JvmField val holder: ComponentHolder, @JvmField val container: Any, @JvmField val javaClass: JavaClassHandle, @JvmField val outerClass: Any?) {
    val name: Name get() = javaClass.name
}
