// Stand-in for kotlin-reflect's ReflectJavaClass under its bare package: a Java class seen through
// reflection, with its fully qualified name and simple name.
package reflectjava

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name


open class ReflectJavaClass(@JvmField val klass: Class<*>) {
    /** Null for local and anonymous classes, which have no canonical name. */
    val fqName: FqName? get() = klass.canonicalName?.let { FqName(it) }
    val name: Name get() = Name.identifier(klass.simpleName)
}

/** ReflectJavaClass as the class scopes name it, with fqName as qualifiedName(). */
class JavaClassHandle(klass: Class<*>) : ReflectJavaClass(klass) {
    fun qualifiedName(): FqName? = fqName
}

/** kotlin-reflect's ReflectJavaField: a Java field seen through reflection. */
class JavaFieldHandle(@JvmField val field: java.lang.reflect.Field) {
    val name: Name get() = Name.identifier(this.field.name)
}

/** kotlin-reflect's ReflectClassUtilKt.getClassId: the class id of a Java class. */
object ClassRefs {
    @JvmStatic
    fun of(klass: Class<*>): ClassId {
        val outer = klass.declaringClass
        val packageName = FqName(klass.packageName)
        return when {
            outer != null -> of(outer).createNestedClassId(Name.identifier(klass.simpleName))
            klass.isAnonymousClass || klass.isLocalClass ->
                ClassId(packageName, FqName(klass.name.removePrefix(klass.packageName + ".")), true)
            else -> ClassId(packageName, Name.identifier(klass.simpleName))
        }
    }
}
